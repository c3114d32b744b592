/*
 * Registers a new phone from the login screen's sign-up link and then logs in with it, and checks
 * the refusals in turn. A malformed number and a taken number are refused at the code button;
 * mismatched passwords and a wrong code are refused at the register button. NEW_PHONE is absent
 * from the seeded members until the success test registers it.
 */
package com.garteno.card.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garteno.card.R;
import com.garteno.card.ui.mine.activity.login.LoginActivity;
import com.garteno.card.ui.mine.activity.login.RegisterActivity;
import com.garteno.card.uitl.Utils;

import org.junit.Test;

public class RegisterTest extends AccountBase {

    static final String NEW_PHONE = "13900000009";

    @Test
    public void registersWithAnSmsCodeThenLogsIn() throws Exception {
        LoginActivity login = launch(true);
        RegisterActivity register = open(login, R.id.tv_sign);
        smsCode(register, NEW_PHONE, "register");
        passwords(register, "abc123", "abc123");
        click(register, R.id.register_btn);
        waitFor(register::isFinishing);
        login(login, NEW_PHONE, "abc123", false);
        assertEquals(NEW_PHONE, Utils.getUser().getMobile());
    }

    @Test
    public void refusesABadPhoneMismatchedPasswordsAWrongCodeAndAPhoneTaken() throws Exception {
        RegisterActivity register = open(launch(true), R.id.tv_sign);
        // A number starting with 2 is refused at the code button, ahead of the taken-number case
        // below.
        type(register, R.id.et_num, "23900000009");
        refused(register, R.id.tv_code, "请输入合法电话号码");
        type(register, R.id.et_num, PHONE);
        refused(register, R.id.tv_code, "该手机号已注册");
        type(register, R.id.et_num, NEW_PHONE);
        type(register, R.id.et_code, "000000");
        // This code is typed by hand, not issued by the server; it is expected to be refused only
        // once the passwords agree.
        passwords(register, "abc123", "abc124");
        warned(register, R.id.register_btn, "两次输入的密码不一致");
        passwords(register, "abc123", "abc123");
        // With the passwords now equal, the code is what the submit is refused for, and the screen
        // stays open.
        refused(register, R.id.register_btn, "验证码错误");
        assertFalse(register.isFinishing());
    }
}
