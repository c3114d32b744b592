package com.garteno.card.account;

import static org.junit.Assert.assertEquals;

import com.garteno.card.AppTestBase;
import com.garteno.card.ui.mine.activity.main.MainActivity;
import com.garteno.card.uitl.Utils;

import org.junit.Test;

public class LoginTest extends AppTestBase {

    @Test
    public void seededMemberLogsIn() throws Exception {
        MainActivity main = login(PHONE, PASSWORD);
        assertEquals("1", Utils.getUserId());
        assertEquals(MainActivity.class, main.getClass());
    }
}
