package com.garteno.card.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garteno.card.AppTestBase;
import com.garteno.card.R;
import com.garteno.card.ui.mine.activity.login.LoginActivity;


import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the account tests: typing, SMS codes, what a screen shows, logging out. */
abstract class AccountBase extends AppTestBase {


    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    void smsCode(Activity a, String phone, String purpose) throws Exception {
        type(a, R.id.et_num, phone);
        askCode(a, phone, purpose);
    }

    /** Asks the screen for an SMS code (tv_code), waits for the reply and types the code the server sent into et_code. */
    void askCode(Activity a, String phone, String purpose) throws Exception {
        refused(a, R.id.tv_code, "成功");
        type(a, R.id.et_code, server.smsCode(phone, purpose));
    }

    static void passwords(Activity a, String password, String again) {
        type(a, R.id.et_pwd, password);
        type(a, R.id.et_again, again);
    }

    /** Clicks the button and waits for the toast with this message (the server's answer or a refusal). */
    static void refused(Activity a, int button, String msg) throws Exception {
        ShadowToast.reset();
        click(a, button);
        waitFor(() -> msg.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The view showing this text anywhere in the window (a snackbar too), or null. */
    static View shown(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the button and checks the snackbar it shows. */
    static void warned(Activity a, int button, String msg) {
        click(a, button);
        assertNotNull(msg, shown(a, msg));
    }

    /** Clicks the view and returns the screen it opens. */
    static <T extends Activity> T open(Activity from, int id) throws Exception {
        click(from, id);
        return next(from);
    }

    /** Logs out from the profile tab; returns the login screen. */
    static LoginActivity logout(Activity main) throws Exception {
        click(main, R.id.layout_person);
        click(main, R.id.ll_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_dialog_yes).performClick();
        return next(main);
    }

    /** Logs in on this login screen, ticking "remember" or not; returns the main screen. */
    static <T extends Activity> T login(LoginActivity login, String phone, String password, boolean remember) throws Exception {
        type(login, R.id.et_num, phone);
        type(login, R.id.et_pwd, password);
        ((CheckBox) login.findViewById(R.id.cb_remember)).setChecked(remember);
        click(login, R.id.login_btn);
        return next(login);
    }

    static void assertShows(Activity a, int id, String text) {
        assertEquals(text, ((TextView) a.findViewById(id)).getText().toString());
    }
}
