package com.garteno.card;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.garteno.card.http.Http;
import com.garteno.card.ui.mine.activity.login.LoginActivity;
import com.garteno.card.ui.mine.activity.main.WelcomeActivity;
import com.qinq.library.util.SharePreferenceUtil;

import io.paperdb.Paper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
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
        server = CardServer.start(URI.create(Http.HTTP_URL).getPort());
        server.reset();
        Paper.book().destroy();
    }

    /** Runs the main looper (and its clock) until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app started, passing over the system's permission requests; null if none. */
    protected static Intent started(Activity a) {
        Intent i;
        do {
            i = shadowOf(a).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        return i;
    }

    /** Waits for the next screen the app starts, and starts it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) throws Exception {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = started(from)) != null);
        try {
            Class<T> type = (Class<T>) Class.forName(intent[0].getComponent().getClassName());
            return Robolectric.buildActivity(type, intent[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's start: WelcomeActivity counts down, then opens the next screen (guide seen already). */
    protected <T extends Activity> T launch(boolean guideSeen) throws Exception {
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
        return next(login);
    }

    /** Taps a report screen's type row until the types have loaded and their list shows (not the loading dialog); the list. */
    protected static AlertDialog reportTypes(Activity report) throws Exception {
        waitFor(() -> {
            click(report, R.id.ll_type);
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null;
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
