/*
 * Changes a logged-in member's phone through the profile and checks what the change screen
 * refuses. Seeded member 2 is used so that PHONE, belonging to the other seeded member, can serve
 * as a number already taken. After a change the stored user shows NEW_PHONE, and logging in again
 * with NEW_PHONE and the unchanged PASSWORD2 gives user id "2" once more.
 */
package com.garteno.card.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garteno.card.R;
import com.garteno.card.ui.mine.activity.login.PhoneActivity;
import com.garteno.card.ui.mine.activity.main.MainActivity;
import com.garteno.card.uitl.Utils;

import org.junit.Test;

public class PhoneTest extends AccountBase {

    /** Seeded member 2, whose password passes the screen's check. */
    static final String PHONE2 = "13800000002", PASSWORD2 = "abc123", NEW_PHONE = "13900000007";

    @Test
    public void changesThePhoneThenLogsInWithIt() throws Exception {
        MainActivity main = login(PHONE2, PASSWORD2);
        PhoneActivity phone = open(main);
        smsCode(phone, NEW_PHONE, "mobile");
        type(phone, R.id.et_pwd, PASSWORD2);
        click(phone, R.id.change_btn);
        waitFor(phone::isFinishing);
        assertEquals(NEW_PHONE, Utils.getUser().getMobile());
        login(logout(main), NEW_PHONE, PASSWORD2, false);
        // The id is still "2", so the same account moved to the new number rather than a new one
        // appearing.
        assertEquals("2", Utils.getUserId());
    }

    @Test
    public void refusesAPhoneTakenAndAWrongPassword() throws Exception {
        PhoneActivity phone = open(login(PHONE2, PASSWORD2));
        type(phone, R.id.et_num, PHONE);
        refused(phone, R.id.tv_code, "该手机号已注册");
        smsCode(phone, NEW_PHONE, "mobile");
        type(phone, R.id.et_pwd, "abc124");
        // Number and code pass here, so the refusal comes from the password alone, and the screen
        // stays open.
        refused(phone, R.id.change_btn, "密码错误");
        assertFalse(phone.isFinishing());
    }

    /**
     * The phone row is tapped only after the profile tab has been shown.
     */
    static PhoneActivity open(MainActivity main) throws Exception {
        click(main, R.id.layout_person);
        return open(main, R.id.ll_phone);
    }
}
