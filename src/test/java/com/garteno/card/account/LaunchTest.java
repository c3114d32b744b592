/*
 * Tests the app's start paths. On a first run, skipping the splash opens the guide, and the
 * guide's last page leads to login. On later runs, with the guide marked as seen, the countdown
 * ends on login, or on main while a user is logged in.
 */
package com.garteno.card.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garteno.card.R;
import com.garteno.card.ui.mine.activity.login.LoginActivity;
import com.garteno.card.ui.mine.activity.main.GuidePageActivity;
import com.garteno.card.ui.mine.activity.main.MainActivity;
import com.garteno.card.ui.mine.activity.main.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class LaunchTest extends AccountBase {

    /** First run, splash skipped: the guide, whose last page leads to login; the countdown starts nothing more. */
    @Test
    public void firstRunSkipsToTheGuideThenLogin() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Tapping tv_over opens the guide without waiting for the countdown.
        click(welcome, R.id.tv_over);
        GuidePageActivity guide = next(welcome);
        // Seven seconds of looper time outlasts the countdown that launch also waits for;
        // started(welcome) must then be null, so the skip left no pending screen start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(started(welcome));
        View go = guide.findViewById(R.id.btn_commit);
        // The commit button is hidden on the first page and must show once the pager moves to
        // index 3, the page the test treats as last.
        assertEquals(View.GONE, go.getVisibility());
        ((ViewPager) guide.findViewById(R.id.app_vp)).setCurrentItem(3);
        assertEquals(View.VISIBLE, go.getVisibility());
        click(guide, R.id.btn_commit);
        assertEquals(LoginActivity.class, next(guide).getClass());
    }

    /** Later runs count down to login, or to the main screen while a user is stored. */
    @Test
    public void laterRunsGoToLoginOrMain() throws Exception {
        // Logs in once so a user is stored; launch(true) then builds a fresh WelcomeActivity that
        // must route to main.
        login(PHONE, PASSWORD);
        Activity main = launch(true);
        assertEquals(MainActivity.class, main.getClass());
        // After logout the same start must lead to login instead.
        logout(main);
        assertEquals(LoginActivity.class, launch(true).getClass());
    }
}
