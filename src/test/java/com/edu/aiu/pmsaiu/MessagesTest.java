/*
 * Tests the messages screen, compose and message details against the API server. openMessages
 * signs in and keeps the MessagesActivity controller and its RecyclerView in fields that folder,
 * subjects and bound read, so each test calls it first. Timing is set by hand: awaitAnswers waits
 * on OkHttp's dispatcher without running the main looper, and openAnsweringLast swaps in a client
 * whose interceptor holds one path until the other answer has been handled. Picked files are
 * served through the shadow content resolver, and sent attachments are checked by Base64-decoding
 * the details answer caught on EventBus.
 */
package com.edu.aiu.pmsaiu;

import static com.edu.aiu.pmsaiu.ScreenSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.edu.aiu.pmsaiu.Retrofit.ApiClient;
import com.edu.aiu.pmsaiu.activities.ComposeMessageActivity;
import com.edu.aiu.pmsaiu.activities.MessageDetailsActivity;
import com.edu.aiu.pmsaiu.activities.MessagesActivity;
import com.edu.aiu.pmsaiu.models.Communication.Message;
import com.edu.aiu.pmsaiu.models.Communication.MessageDetailRes;
import com.edu.aiu.pmsaiu.utilities.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** Message folders, compose, message details, and their refusals. */
public class MessagesTest extends AppTestBase {

    /**
     * Set by openMessages; the folder and row helpers act on this screen and its list.
     */
    private ActivityController<MessagesActivity> messages;
    private RecyclerView list;

    /**
     * The settle at the end lets the first Inbox page land before any assert.
     */
    private void openMessages() throws Exception {
        signIn();
        messages = Robolectric.buildActivity(MessagesActivity.class).setup();
        list = messages.get().findViewById(R.id.messages_list_rv);
        settle();
    }

    @Test
    public void foldersShowPageAndOpenAMessage() throws Exception {
        // The limit is static and shared, so it is set back to 3000 before the details part of the
        // test.
        Constants.TOTAL_MESSAGES_LIMIT = 50;   // one further page per folder list
        openMessages();
        // The first Inbox page holds 50 rows; row 0 is unread, shown in bold.
        assertEquals(50, list.getAdapter().getItemCount());
        assertEquals("Can you cover my calls?", text(row(list, 0), R.id.subject_tv));
        assertEquals("Jordan Lee", text(row(list, 0), R.id.rep_name_tv));
        assertTrue(bold(row(list, 0), R.id.subject_tv));

        list.scrollBy(0, 100000);   // the end of the list asks for the next page
        settle();
        // The next page adds 5 rows, 55 in all; rows 50 to 54 carry notes #48 to #52.
        assertEquals(55, list.getAdapter().getItemCount());
        assertEquals("Team meeting notes #48", text(bound(50), R.id.subject_tv));
        assertEquals("Team meeting notes #52", text(bound(54), R.id.subject_tv));

        // Sent lists three messages, Draft and Trash one each.
        assertEquals(List.of("Coverage next week", "Question about transfer credits", "Welcome to the PMS app"), folder(R.id.sent_ll));
        assertEquals(List.of("Monthly summary (draft)"), folder(R.id.draft_ll));
        assertEquals(List.of("Old parking notice"), folder(R.id.trash_ll));
        folder(R.id.inbox_ll);
        list.scrollBy(0, 100000);   // the Inbox listed again pages from its start
        settle();
        // Listing the Inbox again starts paging from its first page, so one further page again
        // gives 55, not 60.
        assertEquals(55, list.getAdapter().getItemCount());
        Constants.TOTAL_MESSAGES_LIMIT = 3000;

        row(list, 0).performClick();
        // The row drops its bold as soon as it is tapped, before the details screen opens.
        assertFalse(bold(row(list, 0), R.id.subject_tv));
        MessageDetailsActivity details = open(messages, MessageDetailsActivity.class).get();
        assertEquals("Can you cover my calls?", ((EditText) details.findViewById(R.id.subject_tv)).getText().toString());
    }

    @Test
    public void aFolderTappedWhilePagingOrFailingKeepsTheScreenRight() throws Exception {
        openMessages();
        row(list, 0);
        // The Inbox tapped again is answered before the next page the old list asked for, which
        // then must not change the new list.
        messages.get().findViewById(R.id.inbox_ll).performClick();
        // The Inbox reload is answered but not yet delivered; the scroll then asks the server for
        // the old list's next page.
        awaitAnswers();
        list.scrollBy(0, 100000);
        awaitAnswers();
        settle();
        // settle delivers both answers; the stale page must not be added, so the new list stays at
        // 50.
        assertEquals(50, list.getAdapter().getItemCount());

        // A folder whose request fails on the network gives touches and Back back.
        Retrofit app = failCalls("Communication/GetCommunication");
        // The finally block puts the earlier client back even if the click or settle throws.
        try {
            messages.get().findViewById(R.id.inbox_ll).performClick();
            settle();
        } finally {
            AppTestBase.setStatic(ApiClient.class, "retrofit", app);
        }
        // After the failure the window no longer blocks touches, and Back finishes the screen.
        assertEquals(0, messages.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        messages.get().onBackPressed();
        assertTrue(messages.get().isFinishing());
    }

    /** Waits until every request sent has been answered, leaving the answers queued on the main looper. */
    private static void awaitAnswers() throws Exception {
        // Running and queued calls are both counted; it polls every 10 ms with no time limit.
        Dispatcher calls = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
            Thread.sleep(10);
        }
    }

    @Test
    public void taggingAndDeletingTheFirstMessageShow() throws Exception {
        openMessages();
        // An untagged message shows the gray star; tapping it turns golden once the answer lands.
        assertEquals(R.drawable.star_gray, image(row(list, 0), R.id.is_tag));
        row(list, 0).findViewById(R.id.is_tag).performClick();
        settle();
        assertEquals(R.drawable.star_golden, image(row(list, 0), R.id.is_tag));

        // The second row's view is kept from before the delete, while its holder still has no
        // updated position.
        View second = row(list, 1);
        row(list, 0).findViewById(R.id.delete_msg).performClick();
        settle();
        assertEquals("Message Deleted", ShadowToast.getTextOfLatestToast());
        // Until the list is laid out again the second row has no position, and its delete does nothing.
        second.findViewById(R.id.delete_msg).performClick();
        settle();
        // Only the first delete took effect: 50 rows become 49 and the next message moves to the
        // top.
        assertEquals(49, list.getAdapter().getItemCount());
        assertEquals("Welcome to the PMS app", text(row(list, 0), R.id.subject_tv));
        assertEquals(List.of("Can you cover my calls?", "Old parking notice"), folder(R.id.trash_ll));
        // The deleted message keeps its golden star in Trash.
        assertEquals(R.drawable.star_golden, image(bound(0), R.id.is_tag));
    }

    @Test
    public void composeAttachesFilesAndSends() throws Exception {
        openMessages();
        messages.get().findViewById(R.id.user_image).performClick();
        ActivityController<ComposeMessageActivity> compose = open(messages, ComposeMessageActivity.class);
        LinearLayout attached = compose.get().findViewById(R.id.addFileLayout);
        // Rows of later picks, single or several, remove their own file.
        pickFiles(compose.get(), "one.txt", "two.txt");
        pickFiles(compose.get(), "three.txt");
        pickFiles(compose.get(), "four.txt", "five.txt");
        // Five files give children 0 to 4; removing child 2 drops three.txt, after which child 3
        // is five.txt, leaving one, two and four.
        attached.getChildAt(2).findViewById(R.id.btnId).performClick();
        assertEquals("three.txt removed", ShadowToast.getTextOfLatestToast());
        attached.getChildAt(3).findViewById(R.id.btnId).performClick();
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < attached.getChildCount(); i++) {
            listed.add(text(attached.getChildAt(i), R.id.dynamicText));
        }
        assertEquals(List.of("one.txt", "two.txt", "four.txt"), listed);

        ((EditText) compose.get().findViewById(R.id.subject_et)).setText("Open day on Friday");
        ((EditText) compose.get().findViewById(R.id.message_body_et)).setText("Please join us.");
        // The sent message must head the Sent folder after returning to the list.
        compose.get().findViewById(R.id.send_message_btn).performClick();
        settle();
        back(compose, messages);
        assertEquals("Open day on Friday", folder(R.id.sent_ll).get(0));

        // The files still listed went with it: its details answer carries them.
        DetailsAnswer answer = new DetailsAnswer();
        // Registered before the row click, so the details answer of the sent message is captured.
        EventBus.getDefault().register(answer);
        row(list, 0).performClick();
        open(messages, MessageDetailsActivity.class);
        settle();
        // The three attachment fields follow the order of the files still listed, and decode to
        // the text pickFiles served for each.
        Message sent = answer.res.getMyCommuncationList().get(0);
        assertTrue(sent.isAttachment());
        assertEquals("attachment one.txt", new String(Base64.getDecoder().decode(sent.getMessageAttachement1())));
        assertEquals("attachment two.txt", new String(Base64.getDecoder().decode(sent.getMessageAttachement2())));
        assertEquals("attachment four.txt", new String(Base64.getDecoder().decode(sent.getMessageAttachement3())));
    }

    /**
     * Keeps the last MessageDetailRes posted on EventBus; res is null until one arrives.
     */
    public static class DetailsAnswer {
        MessageDetailRes res;

        @Subscribe
        public void details(MessageDetailRes res) {
            this.res = res;
        }
    }

    @Test
    public void detailsMarkReadShowHistoryAndReply() throws Exception {
        openMessages();
        // The thread bodies as stored, newest first.
        List<String> stored = List.of("<p>Let me know if anything is missing.</p>", "<p>Thanks Sam!</p>",
                "<p>Hi Dana, your account is ready.</p>");
        // The thread and the "Read" update's answers arrive in either order; the thread, newest first, shows as stored.
        row(list, 1).performClick();   // Sam's unread answer in "Welcome to the PMS app"
        // The read update is held, so the thread answer is handled first.
        ActivityController<MessageDetailsActivity> details = openAnsweringLast("Communication/UpdateMessageSettings");
        assertEquals("Welcome to the PMS app", ((EditText) details.get().findViewById(R.id.subject_tv)).getText().toString());
        assertEquals(stored, bodies(details.get().findViewById(R.id.message_history_list)));
        details.get().findViewById(R.id.back_btn).performClick();
        back(details, messages);
        folder(R.id.inbox_ll);
        // After the read update and a fresh Inbox listing, the row is no longer bold.
        assertFalse(bold(row(list, 1), R.id.subject_tv));

        row(list, 1).performClick();
        // This time the thread is held, so the read update is handled first; the history must come
        // out the same.
        details = openAnsweringLast("Communication/GetCommunicationDetails");
        RecyclerView history = details.get().findViewById(R.id.message_history_list);
        assertEquals(stored, bodies(history));

        ((EditText) details.get().findViewById(R.id.add_comment_et)).setText("All set, thank you.");
        details.get().findViewById(R.id.reply_btn).performClick();
        settle();
        // The reply is added at the top of the history, making 4 entries.
        assertEquals(4, history.getAdapter().getItemCount());
        assertEquals("All set, thank you.", bodies(history).get(0));

        details.get().findViewById(R.id.back_btn).performClick();
        back(details, messages);
        // Replying moves the thread to the top of Sent.
        assertEquals("Welcome to the PMS app", folder(R.id.sent_ll).get(0));
    }

    /** Opens the details the list asked for; the call to that path is answered after the screen has handled the other. */
    private ActivityController<MessageDetailsActivity> openAnsweringLast(String path) throws Exception {
        // The current client is kept so the finally block can restore it.
        Retrofit app = ApiClient.getClient();
        CountDownLatch release = new CountDownLatch(1);
        // The interceptor blocks the OkHttp worker thread on the latch for requests whose path
        // ends with path; all other calls pass straight through.
        OkHttpClient holding = ((OkHttpClient) app.callFactory()).newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith(path)) {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    // Interceptor.intercept may throw only IOException, so an interruption is
                    // wrapped.
                    throw new IOException(e);
                }
            }
            return chain.proceed(chain.request());
        }).build();
        AppTestBase.setStatic(ApiClient.class, "retrofit", app.newBuilder().client(holding).build());
        try {
            ActivityController<MessageDetailsActivity> details = open(messages, MessageDetailsActivity.class);
            // One running call left means the other request has been answered; idle hands that
            // answer to the screen before the held call is released.
            idleUntil(() -> holding.dispatcher().runningCallsCount() == 1);
            shadowOf(Looper.getMainLooper()).idle();
            release.countDown();
            settle();
            return details;
        } finally {
            AppTestBase.setStatic(ApiClient.class, "retrofit", app);
        }
    }

    @Test
    public void composeAndReplyRefuseWhatIsMissing() throws Exception {
        openMessages();
        messages.get().findViewById(R.id.user_image).performClick();
        ActivityController<ComposeMessageActivity> compose = open(messages, ComposeMessageActivity.class);
        compose.get().findViewById(R.id.send_message_btn).performClick();
        assertEquals("Please fill in the required fields:\n \n • Subject\n • Message body",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        pickFiles(compose.get(), "one.txt", "two.txt", "three.txt", "four.txt");
        assertEquals("Sorry! Maximum 3 files you can attach!", ShadowToast.getTextOfLatestToast());
        // Picking four files at once is refused and none is attached.
        assertEquals(0, ((LinearLayout) compose.get().findViewById(R.id.addFileLayout)).getChildCount());
        assertFalse(compose.get().isFinishing());

        compose.get().findViewById(R.id.back_btn).performClick();
        back(compose, messages);
        row(list, 0).performClick();
        ActivityController<MessageDetailsActivity> details = open(messages, MessageDetailsActivity.class);
        settle();
        // The row count before an empty reply must be the same after it.
        int rows = details.get().<RecyclerView>findViewById(R.id.message_history_list).getAdapter().getItemCount();
        details.get().findViewById(R.id.reply_btn).performClick();
        assertEquals("Please type your message!", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(rows, details.get().<RecyclerView>findViewById(R.id.message_history_list).getAdapter().getItemCount());
    }

    /** Taps a folder tab and returns the subjects it lists. */
    private List<String> folder(int tab) throws Exception {
        messages.get().findViewById(tab).performClick();
        settle();
        // settle lets the folder's answer land before the subjects are read.
        return subjects();
    }

    private List<String> subjects() {
        List<String> subjects = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            subjects.add(text(bound(i), R.id.subject_tv));
        }
        return subjects;
    }

    /** Message row i, bound without a layout pass: on a short list a layout sets off load-more, which answers nothing. */
    @SuppressWarnings("unchecked")
    private View bound(int i) {
        // Creating and binding a holder by hand reads a row without a layout pass, so no load-more
        // request is sent.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static List<String> bodies(RecyclerView history) {
        List<String> bodies = new ArrayList<>();
        for (int i = 0; i < history.getAdapter().getItemCount(); i++) {
            WebView body = row(history, i).findViewById(R.id.comment_detail_tv);
            // The body is the HTML last passed to loadDataWithBaseURL on that row's WebView.
            bodies.add(shadowOf(body).getLastLoadDataWithBaseURL().data);
        }
        return bodies;
    }

    /** Opens the file picker and hands back files of those names. */
    private void pickFiles(Activity compose, String... names) throws Exception {
        compose.findViewById(R.id.upload_ll).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(compose).getNextStartedActivityForResult();
        // The picker intent carries the GET_CONTENT intent in EXTRA_INTENT, and it must allow
        // several files.
        Intent getContent = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        assertTrue(getContent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        ClipData clip = null;
        Intent picked = new Intent();
        for (String name : names) {
            // A picker hands on content URIs, read through the content resolver.
            Uri uri = Uri.parse("content://com.android.providers.downloads.documents/document/" + name);
            // Each URI is given content, so reading it through the resolver yields "attachment "
            // followed by the file name.
            shadowOf(compose.getContentResolver()).registerInputStreamSupplier(uri,
                    () -> new ByteArrayInputStream(("attachment " + name).getBytes()));
            ClipData.Item item = new ClipData.Item(uri);
            // The first item creates the ClipData, later ones are added to it.
            if (clip == null) clip = new ClipData("files", new String[]{"*/*"}, item);
            else clip.addItem(item);
        }
        // A picker hands one file on as the intent's data, several as its clip data.
        if (names.length == 1) picked.setData(clip.getItemAt(0).getUri());
        else picked.setClipData(clip);
        // Delivers RESULT_OK with the picked files to the request the upload click started.
        shadowOf(compose).receiveResult(picker.intent, Activity.RESULT_OK, picked);
    }
}
