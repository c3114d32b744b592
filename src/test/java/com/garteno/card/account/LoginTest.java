/*
 * Tests login. A successful login stores the user id, and, when asked, the phone and password are
 * remembered for the next login screen. Empty or malformed input and a wrong password are refused,
 * and the app stays on the login screen.
 */
package com.garteno.card.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.garteno.card.R;
import com.garteno.card.ui.mine.activity.login.LoginActivity;
import com.garteno.card.ui.mine.activity.main.MainActivity;
import com.garteno.card.uitl.Utils;

import io.paperdb.Paper;

import org.junit.Test;

public class LoginTest extends AccountBase {

    /** Ticked, "remember" fills phone and password in on the next login screen; unticked forgets them. */
    @Test
    public void logsInAndRemembersWhenAsked() throws Exception {
        MainActivity main = login(launch(true), PHONE, PASSWORD, true);
        // The PHONE and PASSWORD account is expected to log in as user id "1" on the test server.
        assertEquals("1", Utils.getUserId());
        // Writes a setting and removes it to check that removUserSetting deletes only that key
        // while the login stays.
        Paper.book().write(Utils.USER_SETTING, "1");
        Utils.removUserSetting();
        assertTrue(Utils.isLogin() && !Paper.book().contains(Utils.USER_SETTING));
        LoginActivity again = logout(main);
        assertShows(again, R.id.et_num, PHONE);
        assertShows(again, R.id.et_pwd, PASSWORD);
        assertTrue(((CheckBox) again.findViewById(R.id.cb_remember)).isChecked());
        // Logging in again with the box unticked and then out once more must leave the phone field
        // empty and the box unticked.
        LoginActivity last = logout(login(again, PHONE, PASSWORD, false));
        assertShows(last, R.id.et_num, "");
        assertFalse(((CheckBox) last.findViewById(R.id.cb_remember)).isChecked());
    }

    @Test
    public void refusesMissingOrMalformedInputAndAWrongPassword() throws Exception {
        LoginActivity login = launch(true);
        warned(login, R.id.login_btn, "请输入电话号码");
        // Ten digits, one short of the 11 in PHONE, must give the format warning rather than the
        // empty-field one.
        type(login, R.id.et_num, "1380000000");
        warned(login, R.id.login_btn, "请输入正确电话号码");
        type(login, R.id.et_num, PHONE);
        warned(login, R.id.login_btn, "请输入密码");
        // A well-formed but wrong password reaches the server; refused waits for its toast, and
        // afterwards no screen may have started.
        type(login, R.id.et_pwd, "654321");
        refused(login, R.id.login_btn, "手机号或密码错误");
        assertNull(started(login));
    }
}
