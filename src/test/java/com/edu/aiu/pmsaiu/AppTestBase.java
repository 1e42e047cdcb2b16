package com.edu.aiu.pmsaiu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.edu.aiu.pmsaiu.Retrofit.ApiClient;
import com.edu.aiu.pmsaiu.activities.LoginActivity;
import com.edu.aiu.pmsaiu.controller.CommunicationController;
import com.edu.aiu.pmsaiu.controller.ProspectController;
import com.edu.aiu.pmsaiu.controller.UserController;
import com.edu.aiu.pmsaiu.utilities.SharedPreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import apistub.ApiStubServer;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Runs the app against the API stand-in in this JVM, with fresh seed data for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startStandIn() throws Exception {
        System.setProperty(ApiClient.BASE_URL_SETTING, ApiStubServer.start());
        ApiStubServer.reset();
        // The controllers keep an Activity and the bus its subscribers for the whole process;
        // each test starts as a new process would.
        for (Class<?> owner : new Class<?>[]{UserController.class, ProspectController.class,
                CommunicationController.class}) {
            setStatic(owner, "mInstance", null);
        }
        setStatic(EventBus.class, "defaultInstance", null);
    }

    static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Until the returned client is set back, the app's calls to paths ending in path fail as on a broken network. */
    static Retrofit failCalls(String path) throws Exception {
        Retrofit app = ApiClient.getClient();
        setStatic(ApiClient.class, "retrofit", app.newBuilder().client(((OkHttpClient) app.callFactory()).newBuilder()
                .addInterceptor(chain -> {
                    if (chain.request().url().encodedPath().endsWith(path)) {
                        throw new IOException("network down");
                    }
                    return chain.proceed(chain.request());
                }).build()).build());
        return app;
    }

    /** Runs main-looper tasks (Retrofit callbacks arrive there) until the condition holds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within 10 s");
            }
            Thread.sleep(10);
        }
    }

    public static SharedPreferenceManager prefs() {
        return new SharedPreferenceManager(RuntimeEnvironment.getApplication());
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Signs the seed user in through LoginActivity; the token and profile are then stored. */
    public static LoginActivity signIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUsername)).setText(ApiStubServer.SEED_USER);
        ((EditText) login.findViewById(R.id.etPassword)).setText(ApiStubServer.SEED_PASSWORD);
        login.findViewById(R.id.login_btn).performClick();
        idleUntil(() -> !prefs().getString("auth_token").isEmpty());
        return login;
    }
}
