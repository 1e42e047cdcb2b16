package com.edu.aiu.pmsaiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.Retrofit.ApiClient;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** Steps the screens' tests share: moving between screens as Android does, rows, and waiting for the server. */
final class ScreenSteps {

    private ScreenSteps() {
    }

    /** Starts the screen the current one just asked for; the current one is stopped, as under it on a device. */
    static <T extends Activity> ActivityController<T> open(ActivityController<?> from, Class<T> screen) {
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        from.pause().stop();
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The top screen has finished: it goes away and the one under it comes back. */
    static void back(ActivityController<?> top, ActivityController<?> under) {
        assertTrue(top.get().isFinishing());
        top.pause().stop().destroy();
        under.restart().resume();
    }

    /** Waits until every request sent (and any sent by the answers) has been answered and handled. */
    static void settle() throws Exception {
        Dispatcher calls = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        do {
            AppTestBase.idleUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (calls.runningCallsCount() + calls.queuedCallsCount() > 0);
    }

    /** Lets the screens' timers run for that many seconds, then settles. */
    static void waitSeconds(int seconds) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
    }

    /** Row i of a list, after a layout pass (Robolectric never draws). */
    static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static boolean bold(View row, int id) {
        Typeface face = ((TextView) row.findViewById(id)).getTypeface();
        return face != null && (face.getStyle() & Typeface.BOLD) != 0;
    }

    /** The drawable resource an image view shows. */
    static int image(View parent, int id) {
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
