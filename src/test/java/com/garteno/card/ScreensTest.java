/*
 * Smoke test that logs in, visits the other main tabs, then opens each listed activity with the
 * extras its table row gives and runs check on it. Failures are collected in the failed list
 * rather than thrown, so one broken screen does not stop the rest. The single assertion at the end
 * reports all failures joined by newlines. check advances the main looper in short steps so
 * replies can arrive, then inspects content, lifecycle and fragments, and uses find to reach a
 * fragment pager.
 */
package com.garteno.card;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.garteno.card.entity.SystemMsgDataBean;
import com.garteno.card.ui.mine.activity.forum.*;
import com.garteno.card.ui.mine.activity.login.*;
import com.garteno.card.ui.mine.activity.main.*;
import com.garteno.card.ui.mine.activity.news.*;
import com.garteno.card.ui.mine.activity.person.*;
import com.garteno.card.ui.mine.activity.shop.*;
import com.garteno.card.ui.mine.activity.tool.*;
import com.google.gson.Gson;
import com.qinq.library.ui.Hybrid.WebActivity;
import com.qinq.library.ui.mine.activity.ImagePagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/** Each screen opens with the extras its callers pass, and shows its fragments. */
public class ScreensTest extends AppTestBase {

    /**
     * Problems seen in this test; JUnit 4 creates a new instance per test method, so the list
     * starts empty each time.
     */
    private final List<String> failed = new ArrayList<>();

    @Test
    @SuppressWarnings("unchecked")
    public void everyScreenOpens() throws Exception {
        // The generic login returns whatever screen login opens; assigning it to MainActivity
        // throws ClassCastException if another screen opened.
        MainActivity main = login(PHONE, PASSWORD);
        // Visits the tool, forum, shopping and person tabs so those fragments exist when main is
        // checked.
        for (int id : new int[]{R.id.layout_tool, R.id.layout_forum, R.id.layout_shopping, R.id.layout_person}) click(main, id);
        check(main);
        // Each row is an activity class followed by key and value pairs, so its length must be
        // odd; an even length would read past the end at row[i + 1].
        Object[][] table = {
                {WelcomeActivity.class}, {GuidePageActivity.class}, {LoginActivity.class}, {RegisterActivity.class},
                {ForgetPwdActivity.class, "id", "1"}, {PwdActivity.class}, {PhoneActivity.class},
                {BindPhoneActivity.class, "key", "k", "type", 1},
                {NewsDetailActivity.class, "informationTypeId", "1", "title", "t"},
                {DetailActivity.class, "id", "1", "title", "t"}, {NewsDetailInfoActivity.class, "id", "1", "title", "t"},
                {CommentListActivity.class, "id", "1"}, {NewcommentActivity.class, "id", "1"},
                {com.garteno.card.ui.mine.activity.news.SearchActivity.class},
                {com.garteno.card.ui.mine.activity.news.SearchResultActivity.class, "title", "t"},
                {ForumActivity.class, "postTypeId", "1", "title", "t"}, {ForumDetailActivity.class, "postId", "1"},
                {SendActivity.class, "postTypeId", "1"}, {ReplyActivity.class, "toPostCommentId", "1", "type", "2"},
                {ReportActivity.class, "toPostCommentId", "1", "type", "0"},
                {com.garteno.card.ui.mine.activity.forum.SearchActivity.class},
                {com.garteno.card.ui.mine.activity.forum.SearchResultActivity.class, "title", "t"},
                {ToolActivity.class}, {SingleSearchActivity.class, "type", 0}, {CardPackageActivity.class},
                {CardPackageResultActivity.class, "cardCode", "1", "id", "1"}, {CardPlazaActivity.class},
                {CardsDetailActivity.class, "id", "1"}, {CardsDetailActivity2.class, "id", "1", "title", "t", "type", "1"},
                {MyCardActivity.class}, {EditCardActivity.class, "id", "1"}, {AddCardActivity.class, "type", "1"},
                {CardDetilActivity.class, "id", "1"}, {CardRelatActivity.class, "cardCode", "1", "id", "1"},
                {ErrorActivity.class, "cardId", "1"},
                {com.garteno.card.ui.mine.activity.tool.SearchResultActivity.class, "type", "1"},
                {ShopTypeListActivity.class}, {ShopListActivity.class, "priceType", "2"}, {ShopSearchActivity.class},
                {ShopDetailActivity.class, "id", "1"}, {ShopCarActivity.class}, {SureOrderActivity.class, "ids", "1"},
                {SureSingleOrderActivity.class, "oneId", "1", "twoId", "1", "totalQuantity", "1"},
                {PayActivity.class, "orderId", "1", "totalPrice", "10", "from", "0", "integral", "0"},
                {OrderActivity.class}, {OrderDetailActivity.class, "orderId", "1", "orderStatus", "1"},
                {EvaluateActivity.class, "oneId", "1", "twoId", "1", "itemId", "1"},
                {ReturnGoodsActivity.class, "orderId", "1"}, {EditPersonActivity.class}, {MessageActivity.class},
                {MessageDetailActivity.class, "MessageBean", new Gson().fromJson(
                        "{id:'1',title:'t',msgContent:'c',isRead:'0'}", SystemMsgDataBean.SystemMsgBean.class)},
                {MyAddressActivity.class}, {AddAddressActivity.class, "type", "0"}, {IntegralActivity.class},
                {MyDayActivity.class}, {WebActivity.class, "url", "about:blank", "title", "t"},
                {ImagePagerActivity.class, "urls", new ArrayList<>(Arrays.asList("http://127.0.0.1/a.png")),
                        "imageSize", new ImagePagerActivity.ImageSize(100, 100)},
                {MultiImageSelectorActivity.class}};
        for (Object[] row : table) {
            Intent intent = new Intent(main, (Class<?>) row[0]);
            for (int i = 1; i < row.length; i += 2) {
                // Integer values are put as int extras; every other value, strings and the bean
                // included, goes through the Serializable overload, and a value that is neither
                // would throw here, outside the try, and end the test.
                if (row[i + 1] instanceof Integer) intent.putExtra((String) row[i], (Integer) row[i + 1]);
                else intent.putExtra((String) row[i], (Serializable) row[i + 1]);
            }
            // Any throwable from building, setting up or checking the screen is recorded under the
            // class name, and the loop moves on to the next row.
            try {
                check(Robolectric.buildActivity((Class<Activity>) row[0], intent).setup().get());
            } catch (Throwable e) {
                fail(((Class<?>) row[0]).getName(), e);
            }
        }
        // Fails once with every recorded problem, one per line.
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }

    /** Lets the screen's requests answer, then checks its content and each fragment it hosts. */
    private void check(Activity a) {
        String name = a.getClass().getName();
        try {
            // Five rounds of 40 ms real sleep plus 200 ms of looper time, about one simulated
            // second, so work finishing on other threads can post results that the looper then
            // runs.
            for (int i = 0; i < 5; i++) {
                Thread.sleep(40);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            }
            // A screen that finished itself during setup or set no content view counts as failed;
            // android.R.id.content is the window's content frame.
            if (a.isFinishing() || ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount() == 0) {
                failed.add(name + ": no content");
            }
            // Only lifecycle-aware activities are checked for having reached RESUMED after setup.
            if (a instanceof LifecycleOwner && ((LifecycleOwner) a).getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                failed.add(name + ": not resumed");
            }
            // Only the first pager with a FragmentPagerAdapter found depth-first is walked.
            ViewPager pager = find(a.getWindow().getDecorView());
            if (pager != null) {
                // find returns only pagers whose adapter is a FragmentPagerAdapter, so this cast
                // holds.
                FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
                for (int i = 0; i < adapter.getCount(); i++) {
                    // Selecting each page and idling lets the pager attach that page's fragment
                    // before it is checked.
                    pager.setCurrentItem(i);
                    shadowOf(Looper.getMainLooper()).idle();
                    // Checks what getItem returns for the index, so it relies on the adapter
                    // handing back the fragment it attached.
                    shown(name, adapter.getItem(i));
                }
            }
            if (a instanceof FragmentActivity) {
                // Only fragments from app packages are required to be shown; library fragments the
                // manager holds are ignored.
                for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                    if (f.getClass().getName().startsWith("com.garteno")) shown(name, f);
                }
            }
        } catch (Throwable e) {
            fail(name, e);
        }
    }

    private void shown(String host, Fragment f) {
        // A fragment passes when it is added and has created its view; whether it is visible is
        // not checked here.
        if (f.getView() == null || !f.isAdded()) failed.add(host + ": not shown " + f);
    }

    private void fail(String name, Throwable e) {
        // Records the throwable and, when present, its cause after a bar, as in "Foo:
        // java.lang.RuntimeException: x | java.lang.NullPointerException".
        failed.add(name + ": " + e + (e.getCause() == null ? "" : " | " + e.getCause()));
    }

    private static ViewPager find(View v) {
        // Depth-first search for the first ViewPager backed by a FragmentPagerAdapter; a pager
        // with another adapter is skipped, but its children are still searched.
        if (v instanceof ViewPager && ((ViewPager) v).getAdapter() instanceof FragmentPagerAdapter) return (ViewPager) v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            ViewPager p = find(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }
}
