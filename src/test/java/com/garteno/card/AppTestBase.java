package com.garteno.card;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.garteno.card.ui.mine.activity.login.LoginActivity;
import com.garteno.card.ui.mine.activity.main.WelcomeActivity;
import com.qinq.library.util.SharePreferenceUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

import cardserver.CardServer;

/** Runs the app under Robolectric against the backend stand-in, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    protected CardServer server;

    @Before
    public void startServer() throws Exception {
        server = CardServer.start(CardServer.PORT);
        server.reset();
    }

    /** Idles the main looper until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that this one started last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's start: WelcomeActivity counts down, then opens the next screen (guide seen already). */
    protected <T extends Activity> T launch(boolean guideSeen) {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        if (guideSeen) SharePreferenceUtil.writeString(welcome, "isStart", "1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        return next(welcome);
    }

    /** Logs in from the app's start through the login screen; returns the main screen. */
    protected <T extends Activity> T login(String phone, String password) throws Exception {
        LoginActivity login = launch(true);
        ((EditText) login.findViewById(R.id.et_num)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        click(login, R.id.login_btn);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
