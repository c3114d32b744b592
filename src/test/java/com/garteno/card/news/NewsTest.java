/*
 * Drives the news home tab: types and banner, a type's paged articles, and an article's detail
 * with web page, video, rewards and shares. It also covers the article's comments and reports, and
 * search with hot words and a history kept by Paper under "News_Search". home logs in and waits
 * for the four home rows; typeList opens row 1 and waits for its first ten articles; comments and
 * reward build on that. Server data is read through table, which returns null for a table the
 * server has not created yet.
 */
package com.garteno.card.news;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.garteno.card.AppTestBase;
import com.garteno.card.R;
import com.garteno.card.ui.mine.activity.forum.ReportActivity;
import com.garteno.card.ui.mine.activity.main.MainActivity;
import com.garteno.card.ui.mine.activity.news.CommentListActivity;
import com.garteno.card.ui.mine.activity.news.DetailActivity;
import com.garteno.card.ui.mine.activity.news.NewcommentActivity;
import com.garteno.card.ui.mine.activity.news.NewsDetailActivity;
import com.garteno.card.ui.mine.activity.news.NewsDetailInfoActivity;
import com.garteno.card.ui.mine.activity.news.SearchActivity;
import com.garteno.card.ui.mine.activity.news.SearchResultActivity;
import com.garteno.card.view.ConvenientBanner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import cn.talvelor.videolist.VideoPlayView;
import io.paperdb.Paper;

public class NewsTest extends AppTestBase {


    @Test
    public void homeShowsTypesAndBannerAndATypePagesItsArticles() throws Exception {
        MainActivity main = home();
        // The banner's pager holds two pages.
        assertEquals(2, ((ConvenientBanner) main.findViewById(R.id.convenientBanner)).getViewPager().getAdapter().getCount());
        assertEquals("卡牌资讯", text((RecyclerView) main.findViewById(R.id.recyclerView), 1, R.id.tv_title));
        NewsDetailActivity list = typeList(main);
        RecyclerView articles = list.findViewById(R.id.recyclerView);
        assertEquals("游戏王新卡包发售", text(articles, 0, R.id.tv_title));
        pullUp(list);
        // Ten articles on the first page; one pull-up brings the total to 12, and a second finds
        // nothing more.
        waitFor(() -> articles.getAdapter().getItemCount() == 12);
        pullUp(list);
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void articleShowsVideoAndPageTakesRewardsInPointsAndShares() throws Exception {
        NewsDetailActivity list = typeList(home());
        RecyclerView articles = list.findViewById(R.id.recyclerView);
        row(articles, 0).performClick();
        NewsDetailInfoActivity info = next(list);
        // The title is awaited because the detail arrives after the screen opens.
        waitFor(() -> text(info, R.id.tv_info_title).equals("游戏王新卡包发售"));
        assertEquals("作者：来源卡迷APP", text(info, R.id.tv_info_name));
        assertEquals("2024-05-12", text(info, R.id.tv_info_time));
        assertEquals("2", text(info, R.id.tv_num));
        // The web view's last loaded URL is the article body page, fetched and read whole.
        String page = shadowOf((WebView) info.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(new Scanner(new URL(page).openStream(), "UTF-8").useDelimiter("\\A").next().contains("共收录80张卡"));
        // Tapping the cover hides the cover frame and sets the player preparing.
        click(info, R.id.iv_player_cover);
        assertEquals(View.GONE, info.findViewById(R.id.fl_cover).getVisibility());
        assertEquals(VideoPlayView.STATE_PREPARING, ((VideoPlayView) info.findViewById(R.id.player)).VideoStatus());

        // Option 3 exceeds the balance, so a shortage toast comes back and no points are taken.
        reward(info, 3);
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        reward(info, 0);
        waitFor(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()));
        // 490 is 500 less the 10 of option 0, the same 10 the list row shows after its reload.
        assertEquals(490, table("members").get(0).getAsJsonObject().get("integral").getAsInt());
        // Resuming the list makes it reload, so its first row's reward total becomes 10.
        getInstrumentation().callActivityOnResume(list);
        waitFor(() -> text(articles, 0, R.id.tv_dashang).equals("10"));

        click(info, R.id.iv_search);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat).performClick();
        // The shares table does not exist until the first share, so table returns null until then.
        waitFor(() -> table("informationShares") != null);
        assertEquals("1", table("informationShares").get(0).getAsJsonObject().get("informationId").getAsString());
    }

    @Test
    public void articleCoverAndRewardTapsBeforeItsDetailAnswersOrWithNoAmountDoNothing() throws Exception {
        NewsDetailActivity list = typeList(home());
        row((RecyclerView) list.findViewById(R.id.recyclerView), 0).performClick();
        NewsDetailInfoActivity info;
        // Holding the server's monitor keeps the detail unanswered while the cover, the reward
        // button and confirm are tapped; the only expected result is the toast for no chosen
        // option.
        synchronized (server) {
            info = next(list);
            click(info, R.id.iv_cover);
            click(info, R.id.img_zan);
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.img_award).performClick();
            assertEquals("请选择打赏积分", ShadowToast.getTextOfLatestToast());
        }
        waitFor(() -> text(info, R.id.tv_info_title).equals("游戏王新卡包发售"));
        // Reset so the next assertion sees only the toast from this reward.
        ShadowToast.reset();
        reward(info, -1);
        assertEquals("请选择打赏积分", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentsListNewestFirstTakeANewOneAndRefuseAnEmptyOne() throws Exception {
        CommentListActivity comments = comments();
        RecyclerView rows = comments.findViewById(R.id.recyclerView);
        // Newest first, so row 0 is the latest seeded comment.
        assertEquals("已预订", text(rows, 0, R.id.tv_cotent));
        click(comments, R.id.ll_edit);
        NewcommentActivity write = next(comments);
        click(write, R.id.register_btn);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.et_content)).setText(" 好文 ");
        // The surrounding spaces are trimmed: the new comment reads "好文" below.
        click(write, R.id.register_btn);
        // Submitting opens a fresh comment list, which now has three comments and a count of 3.
        CommentListActivity after = next(write);
        RecyclerView now = after.findViewById(R.id.recyclerView);
        waitFor(() -> now.getAdapter().getItemCount() == 3);
        assertEquals("3", ((TextView) after.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("好文", text(now, 0, R.id.tv_cotent));
        assertEquals("卡友小明", text(now, 0, R.id.tv_name));
    }

    @Test
    public void aCommentIsReported() throws Exception {
        CommentListActivity comments = comments();
        // Row 1 is comment 1, the older one, since the list is newest first.
        row((RecyclerView) comments.findViewById(R.id.recyclerView), 1).findViewById(R.id.tv_jubao).performClick();
        ReportActivity report = next(comments);
        ((EditText) report.findViewById(R.id.et_content)).setText("广告");
        // OK is pressed without choosing, so the dialog's preselected type is used, and it is
        // stored as type 2.
        reportTypes(report).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(report, R.id.tv_type).equals("人身攻击"));
        click(report, R.id.btn_commit);
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject stored = table("informationReports").get(0).getAsJsonObject();
        assertEquals("1", stored.get("informationCommentId").getAsString());
        assertEquals("广告", stored.get("content").getAsString());
        assertEquals("2", stored.get("reportTypeId").getAsString());
    }

    @Test
    public void hotWordFindsNewsAndOpensAnArticleWithItsVideo() throws Exception {
        SearchActivity search = search(home());
        // Tab 0 holds the hot words.
        RecyclerView hot = page(search, 0);
        waitFor(() -> hot.getAdapter().getItemCount() == 3);
        assertEquals("游戏王", text(hot, 0, R.id.text));
        row(hot, 0).performClick();
        SearchResultActivity result = next(search);
        // Tapping a hot word records it as the only history entry.
        assertEquals(Arrays.asList("游戏王"), Paper.book().read("News_Search"));
        RecyclerView rows = result.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("游戏王地区赛报名", text(rows, 0, R.id.tv_title));
        // Row 1 opens DetailActivity, whose body is a list of blocks, with text at 1 and a video
        // at 3.
        row(rows, 1).performClick();
        DetailActivity detail = next(result);
        RecyclerView blocks = detail.findViewById(R.id.recyclerView);
        waitFor(() -> blocks.getAdapter().getItemCount() == 4);
        assertEquals("游戏王新卡包发售", text(detail, R.id.tv_info_title));
        assertEquals("新卡包今日发售，共收录80张卡。", text(blocks, 1, R.id.tv_content));
        View video = row(blocks, 3);
        video.findViewById(R.id.iv_player_cover).performClick();
        assertEquals(VideoPlayView.STATE_PREPARING, ((VideoPlayView) video.findViewById(R.id.player)).VideoStatus());
        reward(detail, -1);
        assertEquals("请选择打赏积分", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typedSearchKeepsTenInHistoryPagesResultsAndHistoryClears() throws Exception {
        // Ten entries fill the history before the app starts.
        Paper.book().write("News_Search", new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10")));
        MainActivity main = home();
        SearchActivity search = search(main);
        EditText box = search.findViewById(R.id.et_search);
        shadowOf(search).setCurrentFocus(box);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(10, ((List<?>) Paper.book().read("News_Search")).size());
        SearchResultActivity result = type(search, "卡组");
        List<String> history = Paper.book().read("News_Search");
        // Adding "卡组" to the full list drops "1" from the front and appends at the end, so
        // history[0] is "2" and history[9] the new word.
        assertEquals(Arrays.asList("2", "卡组"), Arrays.asList(history.get(0), history.get(9)));
        RecyclerView rows = result.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        pullUp(result);
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        EditText words = result.findViewById(R.id.et_search);
        words.setText("无此资讯");
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> rows.getAdapter().getItemCount() == 0);

        SearchActivity again = search(main);
        shadowOf(again).setCurrentFocus(again.findViewById(R.id.et_search));
        // The history tab lists all ten, and btn_clean empties both the tab and the stored key.
        assertEquals(10, page(again, 1).getAdapter().getItemCount());
        click(again, R.id.btn_clean);
        assertEquals(0, page(again, 1).getAdapter().getItemCount());
        assertNull(Paper.book().read("News_Search"));
        type(again, "卡包");
        // After clearing, a new search starts the history afresh with a single entry.
        assertEquals(Arrays.asList("卡包"), Paper.book().read("News_Search"));
    }

    private static SearchResultActivity type(SearchActivity search, String words) throws Exception {
        EditText box = search.findViewById(R.id.et_search);
        box.setText(words);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Enter on the search box opens the result screen, which is returned.
        return next(search);
    }

    private static SearchActivity search(MainActivity main) throws Exception {
        // Fragment 0 is the home tab, whose search icon opens SearchActivity.
        main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.iv_search).performClick();
        return next(main);
    }

    /** The list of the search screen's tab: 0 hot words, 1 history. */
    private static RecyclerView page(SearchActivity search, int tab) {
        // The tab number doubles as the fragment index.
        return search.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerView);
    }

    private CommentListActivity comments() throws Exception {
        NewsDetailActivity list = typeList(home());
        row((RecyclerView) list.findViewById(R.id.recyclerView), 0).performClick();
        NewsDetailInfoActivity info = next(list);
        click(info, R.id.ll_comment);
        CommentListActivity comments = next(info);
        // The two seeded comments are awaited.
        waitFor(() -> ((RecyclerView) comments.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        return comments;
    }

    /** Picks the option (none for -1) in the article's reward popup and confirms. */
    private void reward(Activity a, int option) throws Exception {
        click(a, R.id.img_zan);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView options = pop.findViewById(R.id.rv_award);
        // The four options load into the popup before one can be picked.
        waitFor(() -> options.getAdapter().getItemCount() == 4);
        // A negative option skips the pick, so confirming exercises the no-choice path.
        if (option >= 0) row(options, option).performClick();
        pop.findViewById(R.id.img_award).performClick();
    }

    /** The news home after login, its types shown. */
    private MainActivity home() throws Exception {
        MainActivity main = login(PHONE, PASSWORD);
        RecyclerView types = main.findViewById(R.id.recyclerView);
        // The home list counts as ready once it has four rows.
        waitFor(() -> types.getAdapter().getItemCount() == 4);
        return main;
    }

    /** The first type's article list, its first page shown. */
    private static NewsDetailActivity typeList(MainActivity main) throws Exception {
        // Row 1 holds the first type, as the home test's title check at row 1 shows.
        row((RecyclerView) main.findViewById(R.id.recyclerView), 1).performClick();
        NewsDetailActivity list = next(main);
        RecyclerView articles = list.findViewById(R.id.recyclerView);
        waitFor(() -> articles.getAdapter().getItemCount() == 10);
        return list;
    }

    private JsonArray table(String name) {
        // Gson's getAsJsonArray gives null when the table is missing.
        return ((JsonObject) ReflectionHelpers.getField(server, "db")).getAsJsonArray(name);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int position) throws Exception {
        // Holders exist only for laid-out rows, so the list scrolls before the holder is awaited.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position, int id) throws Exception {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Scrolls the screen's list to its end and drags it further up, as a finger loading the next page. */
    static void pullUp(Activity a) throws Exception {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Scrolling to the last row first puts the drag at the list's end.
        row(list, list.getAdapter().getItemCount() - 1);
        View frame = a.findViewById(R.id.rotate_header_list_view_frame);
        long t = SystemClock.uptimeMillis();
        // Down at y 400, moves to 300 and 100, up at 100, all at x 100: a 300 pixel upward drag on
        // the refresh frame.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        waitFor(() -> true);
    }
}
