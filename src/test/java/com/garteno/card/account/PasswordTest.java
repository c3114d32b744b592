/*
 * Drives the password reset screen from the login screen's forgot link and from the profile, then
 * checks what it refuses. Both routes finish through change, which types the new password twice,
 * submits and waits until the screen closes. assertLogsInOnlyWith then proves on the login screen
 * that the seeded PASSWORD is refused and only the new one reaches MainActivity.
 */
package com.garteno.card.account;

import static org.junit.Assert.assertEquals;

import com.garteno.card.R;
import com.garteno.card.ui.mine.activity.login.ForgetPwdActivity;
import com.garteno.card.ui.mine.activity.login.LoginActivity;
import com.garteno.card.ui.mine.activity.main.MainActivity;

import org.junit.Test;

public class PasswordTest extends AccountBase {

    @Test
    public void resetFromTheLoginScreenReplacesThePassword() throws Exception {
        LoginActivity login = launch(true);
        ForgetPwdActivity forget = open(login, R.id.tv_forget);
        smsCode(forget, PHONE, "resetPwd");
        change(forget, "new123");
        assertLogsInOnlyWith(login, "new123");
    }

    @Test
    public void changeFromTheProfileSendsTheCodeToTheMembersPhone() throws Exception {
        MainActivity main = login(PHONE, PASSWORD);
        click(main, R.id.layout_person);
        ForgetPwdActivity change = open(main, R.id.ll_pass);
        // On the profile route the screen opens already showing the member's own phone.
        assertShows(change, R.id.tv_num, PHONE);
        askCode(change, PHONE, "resetPwd");
        change(change, "new123");
        assertLogsInOnlyWith(logout(main), "new123");
    }

    @Test
    public void refusesAnUnknownPhoneAndAWeakPassword() throws Exception {
        ForgetPwdActivity forget = open(launch(true), R.id.tv_forget);
        type(forget, R.id.et_num, "13900000009");
        // This number is not among the seeded members, so the code request itself is refused.
        refused(forget, R.id.tv_code, "该手机号未注册");
        smsCode(forget, PHONE, "resetPwd");
        // Six digits are a single kind of character, which the rule in the expected warning
        // rejects.
        passwords(forget, "123456", "123456");
        warned(forget, R.id.change_btn, "请输入六位以上有效字符，至少包含字母、数字、特殊符号中任意两种");
    }

    static void change(ForgetPwdActivity a, String password) throws Exception {
        passwords(a, password, password);
        click(a, R.id.change_btn);
        waitFor(a::isFinishing);
    }

    static void assertLogsInOnlyWith(LoginActivity login, String password) throws Exception {
        type(login, R.id.et_num, PHONE);
        type(login, R.id.et_pwd, PASSWORD);
        // The old password is checked first, so the success below can come only from the new one.
        refused(login, R.id.login_btn, "手机号或密码错误");
        assertEquals(MainActivity.class, login(login, PHONE, password, false).getClass());
    }
}
