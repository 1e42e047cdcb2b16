/*
 * Robolectric tests of the chat-alert list and the chat screen, run against a live API server.
 * Each test signs in through the base class, builds NotificationActivity or ChatActivity, and lets
 * queued answers land with settle() or waitSeconds(). The other side's lines come from
 * otherUserSays, which posts straight to the server over HttpURLConnection, so the app sees them
 * only when its own poll fetches them. failCalls makes chosen paths fail and returns the Retrofit
 * instance that setStatic later writes back into ApiClient.retrofit, so where the swap and the
 * restore sit decides which requests fail.
 */
package com.edu.aiu.pmsaiu;

import static com.edu.aiu.pmsaiu.ScreenSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.edu.aiu.pmsaiu.Retrofit.ApiClient;
import com.edu.aiu.pmsaiu.activities.ChatActivity;
import com.edu.aiu.pmsaiu.activities.NotificationActivity;
import com.edu.aiu.pmsaiu.models.Communication.GetChatAlertRes;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import retrofit2.Retrofit;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Chat alerts and chat. The other side's lines reach the server as that user's app would send them. */
public class ChatTest extends AppTestBase {

    @Test
    public void alertsArePolledAndOpenTheSendersChat() throws Exception {
        signIn();
        ActivityController<NotificationActivity> alerts = Robolectric.buildActivity(NotificationActivity.class).setup();
        RecyclerView list = alerts.get().findViewById(R.id.list_rv);
        settle();
        // The list opens with the five rows the server already holds for the signed-in rep, newest
        // first; a bold subject is read as unread.
        assertEquals(5, list.getAdapter().getItemCount());
        assertAlert(row(list, 0), "10022", "Moved to 12:30.", true);
        assertAlert(row(list, 4), "88888", "Good morning Dana", false);

        // Resumes keep a single poll going.
        alerts.pause().resume();
        // If each resume started another poll, the single new line would be answered by several
        // polls, and answers.count would be above one.
        alerts.pause().resume();
        // Answers is registered only now, so it counts just the poll answers that arrive after the
        // two resumes.
        Answers answers = new Answers();
        EventBus.getDefault().register(answers);
        otherUserSays("advisor", "advisor123", "Are you free at 3?");
        waitSeconds(5);
        // Exactly one GetChatAlertRes in the five-second wait means one poll is running.
        assertEquals(1, answers.count);
        // The new line from 88888 adds a sixth row at the top, still unread.
        assertEquals(6, list.getAdapter().getItemCount());
        assertAlert(row(list, 0), "88888", "Are you free at 3?", true);

        row(list, 0).performClick();
        // open follows the intent the row click started; the toolbar title is built from the
        // sender id of that row.
        ChatActivity chat = open(alerts, ChatActivity.class).get();
        assertEquals("Rep Id 88888", text(chat.findViewById(android.R.id.content), R.id.title_toolbar));
    }

    @Test
    public void chatShowsHistoryMarksItReadPollsAndSends() throws Exception {
        signIn();
        ActivityController<NotificationActivity> alerts = Robolectric.buildActivity(NotificationActivity.class).setup();
        RecyclerView list = alerts.get().findViewById(R.id.list_rv);
        settle();
        row(list, 0).performClick();   // Jordan Lee, 10022
        ActivityController<ChatActivity> chat = open(alerts, ChatActivity.class);
        ListView lines = chat.get().findViewById(R.id.chat_list_view);
        View send = chat.get().findViewById(R.id.send_message_button);
        settle();
        // The history of the 10022 conversation loads oldest first, and send stays disabled while
        // the text box is empty.
        assertLines(lines, "Lunch at noon?", "Sure.", "Moved to 12:30.");
        assertFalse(send.isEnabled());

        ((EditText) chat.get().findViewById(R.id.new_message_et)).setText("On my way");
        assertTrue(send.isEnabled());
        send.performClick();
        // Send is disabled again at once after the click; the sent line is in the list only after
        // settle() lets its answer land.
        assertFalse(send.isEnabled());
        settle();
        assertLines(lines, "Lunch at noon?", "Sure.", "Moved to 12:30.", "On my way");
        // The rep's own line at index 3 shows its userImage view.
        assertEquals(View.VISIBLE, lines.getAdapter().getView(3, null, lines).findViewById(R.id.userImage).getVisibility());

        // This reply reaches the open chat only through the chat screen's own poll, not through
        // the send path.
        otherUserSays("jordan.lee", "lee123", "See you there");
        waitSeconds(5);
        assertLines(lines, "Lunch at noon?", "Sure.", "Moved to 12:30.", "On my way", "See you there");

        // Back on the alerts, Jordan's lines are read now; Sam's are still new.
        chat.get().findViewById(R.id.back_btn).performClick();
        back(chat, alerts);
        // The wait gives the alert poll time to pick up the read marks the chat screen sent for
        // 10022's lines.
        waitSeconds(5);
        assertAlert(row(list, 0), "10022", "See you there", false);
        assertAlert(row(list, 1), "10022", "Moved to 12:30.", false);
        assertAlert(row(list, 2), "88888", "Please call her today.", true);
    }

    /**
     * Counts every GetChatAlertRes posted on the default EventBus after registration; count starts
     * at zero.
     */
    public static class Answers {
        int count;

        @Subscribe
        public void alerts(GetChatAlertRes res) {
            count++;
        }
    }

    @Test
    public void chatWithoutReceiverOrHistoryStillShowsLines() throws Exception {
        signIn();
        // With no receiver_message_id extra, the chat screen still shows lines polled from any
        // sender.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class).setup();
        ListView lines = chat.get().findViewById(R.id.chat_list_view);
        otherUserSays("advisor", "advisor123", "Are you free at 3?");
        waitSeconds(5);
        assertEquals("Are you free at 3?", lastLine(lines));

        // A line whose read mark fails once does not stop later lines from showing.
        Retrofit app = failCalls("Communication/UpdateChatIDs");
        otherUserSays("advisor", "advisor123", "Still there?");
        waitSeconds(5);
        setStatic(ApiClient.class, "retrofit", app);
        otherUserSays("advisor", "advisor123", "Call me.");
        waitSeconds(5);
        assertEquals("Call me.", lastLine(lines));

        // With a receiver whose history failed to load, a sent line still shows.
        app = failCalls("Communication/GetChatHistory");
        ChatActivity toSam = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("receiver_message_id", "88888")).setup().get();
        settle();
        setStatic(ApiClient.class, "retrofit", app);
        ((EditText) toSam.findViewById(R.id.new_message_et)).setText("Calling now");
        toSam.findViewById(R.id.send_message_button).performClick();
        settle();
        assertEquals("Calling now", lastLine(toSam.findViewById(R.id.chat_list_view)));
    }

    private static String lastLine(ListView lines) {
        // Reads the last adapter position; an empty list gives position -1 and getView would be
        // asked for it.
        return text(lines.getAdapter().getView(lines.getAdapter().getCount() - 1, null, lines), R.id.messageText);
    }

    private static void assertAlert(View row, String sender, String line, boolean unread) {
        // Checks sender id, subject text and bold state of one alert row; bold stands for unread.
        assertEquals(sender, text(row, R.id.prospect_id_tv));
        assertEquals(line, text(row, R.id.subject_tv));
        assertEquals(unread, bold(row, R.id.subject_tv));
    }

    private static void assertLines(ListView lines, String... expected) {
        // The count is compared first, so a missing or extra line fails before any text is
        // compared.
        assertEquals(expected.length, lines.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], text(lines.getAdapter().getView(i, null, lines), R.id.messageText));
        }
    }

    /** Another seed user signs in to the server and sends the signed-in rep a chat line. */
    private static void otherUserSays(String user, String password, String line) throws Exception {
        // Signs in as that user to get an AuthToken, then saves a chat line addressed to the fixed
        // ReceiverID; a myAppResult Code other than 0 fails the test.
        JsonObject signIn = new JsonObject();
        signIn.addProperty("AuthKey", "YOUR_AUTH_KEY");
        signIn.addProperty("UserName", user);
        signIn.addProperty("Password", password);
        JsonObject chat = new JsonObject();
        chat.addProperty("AuthKey", "YOUR_AUTH_KEY");
        // A sign-in answer without AuthToken makes get return null and this line throw.
        chat.addProperty("AuthToken", post("Users/SignIn", signIn).get("AuthToken").getAsString());
        chat.addProperty("ReceiverID", "10021");
        chat.addProperty("Message", line);
        assertEquals(0, post("Communication/SaveChat", chat).getAsJsonObject("myAppResult").get("Code").getAsInt());
    }

    private static JsonObject post(String path, JsonObject body) throws Exception {
        // The URL is the system property named by ApiClient.BASE_URL_SETTING followed by the path;
        // if that property is unset the string begins with "null" and URL creation throws.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty(ApiClient.BASE_URL_SETTING) + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        // try-with-resources closes the request body before the answer is read.
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an HTTP error status, so a failed request fails the
        // test instead of being parsed.
        return new JsonParser().parse(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
