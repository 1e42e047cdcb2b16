/*
 * Renders one chat conversation as a list, one row per ChatMessage, through the ArrayAdapter
 * getView path. Each row is drawn either as the signed-in user's message or as the other party's,
 * decided by comparing the message's sender ID with the "user_id" stored in shared preferences.
 * Own messages show the stored profile photo, loaded by Picasso with a circle transform, beside
 * the bubble. Other messages show a placeholder image on the opposite side with a different bubble
 * background.
 */
package com.edu.aiu.pmsaiu.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.R;
import com.edu.aiu.pmsaiu.models.Communication.ChatMessage;
import com.edu.aiu.pmsaiu.utilities.CircleTransformation;
import com.edu.aiu.pmsaiu.utilities.SharedPreferenceManager;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ChatListAdapter extends ArrayAdapter<ChatMessage> implements Filterable{
    /**
     * The same list handed to the ArrayAdapter superclass; getView reads rows from it by position.
     */
    List<ChatMessage> messageList;
    Activity mContext;
    /**
     * Source of the "user_id" and "user_photo_url" values that decide which side a row is drawn on
     * and which photo it shows.
     */
    SharedPreferenceManager app_user_sp;
    public ChatListAdapter(Activity context, List<ChatMessage> messageList) {
        super(context, R.layout.chat_list_item, messageList);
        this.mContext = context;
        this.messageList = messageList;
        app_user_sp=new SharedPreferenceManager(context);
    }
    /**
     * Holds the three views looked up for the row being bound in a single getView call.
     */
    public class Holder {
        TextView messageText;
        ImageView user_image;
        ImageView otherUserImage;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        final Holder holder = new Holder();
        // Rows are recycled through convertView, so the visibility, layout rules and background
        // below are set on every call rather than once.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.chat_list_item, parent, false);
        }
        boolean isMe = false;
        String userId=app_user_sp.getString("user_id");
        // isMe stays false when the receiver ID is null, so such a message is drawn as the other
        // party's.
        if(messageList.get(position).getReceiverID()!=null)
            isMe = messageList.get(position).getSenderID().equals(userId);

        holder.messageText = (TextView) convertView.findViewById(R.id.messageText);
        holder.user_image = (ImageView) convertView.findViewById(R.id.userImage);
        holder.otherUserImage = (ImageView) convertView.findViewById(R.id.otherUserImage);
        if (isMe) {
            holder.user_image.setVisibility(View.VISIBLE);
            holder.otherUserImage.setVisibility(View.GONE);
            // A new LayoutParams replaces all earlier rules on the text view, so a recycled row
            // last bound as the other party's does not keep its RIGHT_OF rule.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams (
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.LEFT_OF, holder.user_image.getId());
            params.addRule(RelativeLayout.START_OF, holder.user_image.getId());
            holder.messageText.setLayoutParams(params);
            // An empty stored photo URL skips the Picasso load.
            if(!app_user_sp.getString("user_photo_url").equals(""))
            {

                String url=app_user_sp.getString("user_photo_url");
                Picasso.with(mContext).load(url).
                        transform(new CircleTransformation()).into(holder.user_image);


            }


            holder.messageText.setBackground(mContext.getResources().getDrawable(R.drawable.chat_text_bg));
        } else {
            holder.user_image.setVisibility(View.GONE);
            holder.otherUserImage.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams (
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.RIGHT_OF, holder.otherUserImage.getId());
            params.addRule(RelativeLayout.END_OF, holder.otherUserImage.getId());
            holder.messageText.setLayoutParams(params);
            holder.otherUserImage.setImageResource(R.drawable.dummy_img);
            holder.messageText.setBackground(mContext.getResources().getDrawable(R.drawable.chat_text_bg_other));
        }



        // Leading and trailing whitespace is trimmed before display.
        holder.messageText.setText(messageList.get(position).getMessageBody().trim());
        return convertView;
    }
}
