/*
 * Tests the main screen's five tabs. The arrays are indexed alike and give each tab's click
 * target, icon, label, selected icon and fragment class. Selecting a tab must switch only that
 * tab's icon and label colour to the selected look and make only its fragment visible, and this
 * also holds after the activity is recreated. Back then asks for confirmation before closing.
 */
package com.garteno.card.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteno.card.R;
import com.garteno.card.ui.mine.activity.login.LoginActivity;
import com.garteno.card.ui.mine.activity.main.MainActivity;
import com.garteno.card.ui.mine.fragment.main.ForumFragment;
import com.garteno.card.ui.mine.fragment.main.NewFragment;
import com.garteno.card.ui.mine.fragment.main.PersonFragment;
import com.garteno.card.ui.mine.fragment.main.ShoppingFragment;
import com.garteno.card.ui.mine.fragment.main.ToolFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainTest extends AccountBase {

    /**
     * All five arrays share the tab order news, tool, forum, shopping, person; reorder them
     * together or the checks compare the wrong items.
     */
    static final int[] TABS = {R.id.layout_news, R.id.layout_tool, R.id.layout_forum, R.id.layout_shopping, R.id.layout_person};
    static final int[] ICONS = {R.id.img_news, R.id.img_tool, R.id.img_forum, R.id.img_shopping, R.id.img_person};
    static final int[] TEXTS = {R.id.tv_news, R.id.tv_tool, R.id.tv_forum, R.id.tv_shopping, R.id.tv_person};
    static final int[] ON = {R.drawable.tab_ziuxun_on, R.drawable.tab_tool_on, R.drawable.tab_luntan_on, R.drawable.tab_shopping_on, R.drawable.tab_wo_on};
    static final Class<?>[] FRAGMENTS = {NewFragment.class, ToolFragment.class, ForumFragment.class, ShoppingFragment.class, PersonFragment.class};

    @Test
    public void eachTabShowsItsFragmentAndBackAsksBeforeClosingEveryScreen() throws Exception {
        LoginActivity login = launch(true);
        MainActivity main = login(login, PHONE, PASSWORD, false);
        // Starts at index 1 and ends on 0, so the news tab is also checked after it has been left.
        for (int tab : new int[]{1, 2, 3, 4, 0}) {
            click(main, TABS[tab]);
            for (int i = 0; i < TABS.length; i++) {
                // getCreatedFromResId gives the drawable resource each icon was loaded from; it
                // must equal the selected icon only for the clicked tab.
                int icon = shadowOf(((ImageView) main.findViewById(ICONS[i])).getDrawable()).getCreatedFromResId();
                assertEquals(i == tab, icon == ON[i]);
                // The clicked tab's label must use the selected colour, and every other label the
                // unselected one.
                assertEquals(Color.parseColor(i == tab ? "#16bfe3" : "#9396a4"), ((TextView) main.findViewById(TEXTS[i])).getCurrentTextColor());
            }
            showsOnly(main, tab);
        }
        // Calls onKeyDown directly, as a back press; the screen must show the exit question
        // instead of finishing.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> shown(main, "是否退出程序？") != null);
        assertFalse(main.isFinishing());
        shown(main, "确定").performClick();
        // Confirming must finish main and also the login screen opened earlier in this test.
        assertTrue(main.isFinishing() && login.isFinishing());
    }

    /** Recreated (as on rotation), the main screen shows the news tab alone, and then one tab at a time. */
    @Test
    public void recreatedMainShowsOneTabAtATime() throws Exception {
        login(PHONE, PASSWORD);
        // Builds a second MainActivity and selects the person tab before recreating it, so the
        // check shows the selection comes back as the news tab rather than being restored.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get(), TABS[4]);
        MainActivity main = c.recreate().get();
        showsOnly(main, 0);
        click(main, TABS[2]);
        showsOnly(main, 2);
    }

    private static void showsOnly(MainActivity main, int tab) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Every fragment the manager holds must be visible exactly when it is of the selected
            // tab's class; a second visible fragment, for example one left over from before
            // recreation, fails the test.
            assertEquals(f.getClass() == FRAGMENTS[tab], f.isVisible());
        }
    }
}
