/*
 * Logs in through the WeChat and QQ buttons, choosing the third-party account with the system
 * property "sharesdk.user" before the login screen launches. An account with no member yet goes to
 * BindPhoneActivity. Binding a new number needs a password, while binding a registered number
 * needs only its code and signs in as that member, id "1". The first test then logs out and taps
 * WeChat again, and the same user id comes back with no bind screen.
 */
package com.garteno.card.account;

import static org.junit.Assert.assertEquals;

import com.garteno.card.R;
import com.garteno.card.ui.mine.activity.login.BindPhoneActivity;
import com.garteno.card.ui.mine.activity.login.LoginActivity;
import com.garteno.card.ui.mine.activity.main.MainActivity;
import com.garteno.card.uitl.Utils;

import org.junit.Test;

public class ThirdPartyLoginTest extends AccountBase {

    /** An unknown WeChat account binds a new phone (with a password), then logs in straight away. */
    @Test
    public void unknownAccountBindsANewPhoneThenGoesStraightIn() throws Exception {
        System.setProperty("sharesdk.user", "wx-fan");
        LoginActivity login = launch(true);
        click(login, R.id.img_wx);
        BindPhoneActivity bind = next(login);
        smsCode(bind, "13900000008", "bind");
        // A new number with no password typed is stopped with a warning before any bind.
        warned(bind, R.id.change_btn, "请输入密码");
        passwords(bind, "abc123", "abc123");
        click(bind, R.id.change_btn);
        MainActivity main = next(bind);
        String id = Utils.getUserId();
        assertEquals("13900000008", Utils.getUser().getMobile());
        LoginActivity again = logout(main);
        click(again, R.id.img_wx);
        // The second tap skips the bind screen, so the account stayed tied to the number bound
        // above.
        assertEquals(MainActivity.class, next(again).getClass());
        assertEquals(id, Utils.getUserId());
    }

    /** A phone already registered binds without a password. */
    @Test
    public void registeredPhoneBindsWithItsCode() throws Exception {
        System.setProperty("sharesdk.user", "qq-fan");
        LoginActivity login = launch(true);
        click(login, R.id.img_qq);
        BindPhoneActivity bind = next(login);
        smsCode(bind, PHONE, "bind");
        // No passwords are typed: for a registered phone the code alone completes the bind.
        click(bind, R.id.change_btn);
        next(bind);
        assertEquals("1", Utils.getUserId());
    }
}
