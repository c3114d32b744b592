/*
 * Drives the forum tab end to end against the test server: boards and paged posts, a post's floors
 * with likes, points rewards and shares, sending, replying, reporting and searching. Each test
 * starts from forum(), which logs in and waits for the three boards; board and post then open the
 * first board and its second post and wait for their first loads. Results are checked on screen
 * and in the server's own data. rows reads that data by reflection from the server's "db" field as
 * one JSON array per table, so a test can also change a row before the app reads it.
 */
package com.garteno.card.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.garteno.card.AppTestBase;
import com.garteno.card.R;
import com.garteno.card.http.Http;
import com.garteno.card.ui.mine.activity.forum.ForumActivity;
import com.garteno.card.ui.mine.activity.forum.ForumDetailActivity;
import com.garteno.card.ui.mine.activity.forum.ReplyActivity;
import com.garteno.card.ui.mine.activity.forum.ReportActivity;
import com.garteno.card.ui.mine.activity.forum.SearchActivity;
import com.garteno.card.ui.mine.activity.forum.SearchResultActivity;
import com.garteno.card.ui.mine.activity.forum.SendActivity;
import com.garteno.card.ui.mine.activity.main.MainActivity;
import com.garteno.card.ui.mine.activity.person.IntegralActivity;
import com.garteno.card.ui.mine.fragment.main.ForumFragment;
import com.garteno.card.ui.mine.fragment.main.PersonFragment;
import com.garteno.card.uitl.CodeUtils;
import com.garteno.card.uitl.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import in.srain.cube.views.ptr.PtrFrameLayout;
import io.paperdb.Paper;

public class ForumTest extends AppTestBase {


    @Test
    public void boardsShowCountsAndABoardPagesItsPostsPinnedFirst() throws Exception {
        MainActivity main = forum();
        RecyclerView boards = forumView(main).findViewById(R.id.recyclerView);
        assertEquals("卡组交流", text(boards, 0, R.id.tv_title));
        // The first board shows 6 and 2 in its two count fields; the board pages through six posts
        // below.
        assertEquals("6", text(boards, 0, R.id.tv_main));
        assertEquals("2", text(boards, 0, R.id.tv_replay));
        ForumActivity board = board(main);
        RecyclerView posts = board.findViewById(R.id.recyclerView);
        // Rows 0 and 1 each carry a section label, pinned first, so the ordinary posts start at
        // row 1.
        assertEquals("置顶帖子", text(posts, 0, R.id.tv_top));
        assertEquals("帖子列表", text(posts, 1, R.id.tv_top));
        assertEquals("卡组分享第5期", text(posts, 1, R.id.tv_tilte));
        pullUp(board);
        // The first page holds 5 rows; one pull-up adds the sixth, and a second pull-up finds
        // nothing and toasts.
        waitFor(() -> posts.getAdapter().getItemCount() == 6);
        pullUp(board);
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        // Row 5 is the last loaded post, the first share, and tapping it opens its detail.
        row(posts, 5).performClick();
        ForumDetailActivity post = next(board);
        assertEquals("卡组分享第1期", ((TextView) post.findViewById(R.id.tv_tilte)).getText().toString());
    }

    @Test
    public void boardsPulledAgainShowNoOldRowsWhileTheAnswerIsPending() throws Exception {
        MainActivity main = forum();
        RecyclerView boards = forumView(main).findViewById(R.id.recyclerView);
        // While this thread holds the server's monitor, the refresh starts and the main looper
        // runs for 100 ms; the old board rows must already be gone by then.
        synchronized (server) {
            ((PtrFrameLayout) forumView(main).findViewById(R.id.rotate_header_list_view_frame)).autoRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(0, boards.getChildCount());
        }
        // Once the monitor is released, the three boards come back.
        waitFor(() -> boards.getAdapter().getItemCount() == 3);
    }

    @Test
    public void postShowsFloorsAndTakesALikeARewardInPointsAndAShare() throws Exception {
        ForumActivity board = board(forum());
        ForumDetailActivity post = post(board).get();
        RecyclerView floors = post.findViewById(R.id.recyclerView);
        // Row 0 is the post itself, so row 2 is the second floor; tv_re_num and tv_re show the
        // floor it answers and that floor's text, as the floor reply test below also shows.
        assertEquals("谢谢支持", text(floors, 2, R.id.tv_cotent));
        assertEquals("1楼", text(floors, 2, R.id.tv_re_num));
        assertEquals("收藏了", text(floors, 2, R.id.tv_re));
        TextView likes = row(floors, 0).findViewById(R.id.tv_zan);
        likes.performClick();
        // The like count goes from 1 to 2, and the board's row for the same post shows 2 without
        // this test reloading it.
        waitFor(() -> "2".equals(likes.getText().toString()));
        assertEquals("2", text((RecyclerView) board.findViewById(R.id.recyclerView), 1, R.id.tv_zan));
        // A second like is refused with a toast, and the like table keeps one row for member 1.
        likes.performClick();
        assertEquals("已点赞", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows("postLikes", "memberId", "1").size());

        row(floors, 0).findViewById(R.id.img_shang).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView rewards = pop.findViewById(R.id.rv_award);
        // The popup's options load on their own, so all four are awaited before one is picked.
        waitFor(() -> rewards.getAdapter().getItemCount() == 4);
        row(rewards, 1).performClick();
        pop.findViewById(R.id.img_award).performClick();
        waitFor(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Member 1 ends at 450 after option 1, from the 500 that the reply test's 510 = 500 + 5 ×
        // 2 also implies, so option 1 costs 50.
        assertEquals(450, rows("members", "id", "1").get(0).get("integral").getAsInt());
        assertEquals("6", rows("postRewards", "memberId", "1").get(0).get("postId").getAsString());

        // On the detail screen iv_search opens the share dialog.
        click(post, R.id.iv_search);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat).performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The share page for post 6 is fetched from the server and read whole with the \A
        // delimiter.
        try (Scanner page = new Scanner(new URL(Http.PostShare + "?id=6").openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("真红眼卡组"));
        }
    }

    @Test
    public void aPostOpenedByIdWhoseDetailFailsStillTakesReplyReportAndReward() throws Exception {
        forum();
        // The server's "apis" map is reached by reflection and the detail endpoint removed, so the
        // detail request fails while the floors still load.
        Map<String, Object> apis = ReflectionHelpers.getField(server, "apis");
        Object detail = apis.remove("rest/post/postDetail.do");
        try {
            // The screen is built straight from an intent carrying only "postId", as when a post
            // is opened by id rather than from a board row.
            ForumDetailActivity post = Robolectric.buildActivity(ForumDetailActivity.class, new Intent().putExtra("postId", "6")).setup().get();
            RecyclerView floors = post.findViewById(R.id.recyclerView);
            waitFor(() -> floors.getAdapter().getItemCount() == 3);
            click(post, R.id.iv_search);
            click(post, R.id.btn_send);
            // Reply and report both carry the intent's id "6" as toPostCommentId, though the
            // detail never arrived.
            assertEquals("6", started(post).getStringExtra("toPostCommentId"));
            View head = row(floors, 0);
            head.findViewById(R.id.tv_report).performClick();
            assertEquals("6", started(post).getStringExtra("toPostCommentId"));
            head.findViewById(R.id.img_shang).performClick();
            View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            // Confirming with no option chosen toasts instead of sending a reward.
            pop.findViewById(R.id.img_award).performClick();
            assertEquals("请选择打赏积分", ShadowToast.getTextOfLatestToast());
            head.findViewById(R.id.img_shang).performClick();
            // The pop found on the first tap is used again, so the second tap is expected to show
            // the same content view.
            RecyclerView rewards = pop.findViewById(R.id.rv_award);
            waitFor(() -> rewards.getAdapter().getItemCount() == 4);
            row(rewards, 1).performClick();
            pop.findViewById(R.id.img_award).performClick();
            waitFor(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("6", rows("postRewards", "memberId", "1").get(0).get("postId").getAsString());
        } finally {
            // Restored in finally so the map is whole again even when an assertion above fails.
            apis.put("rest/post/postDetail.do", detail);
        }
    }

    @Test
    public void sendsAPostWithPicturesAndEmojiThatShowsInTheBoard() throws Exception {
        ForumActivity board = board(forum());
        SendActivity send = compose(board, "新人报到", "大家好");
        ViewGroup panel = send.findViewById(R.id.emojicon);
        // Two picks of grid item 23, then one tap on the second child's second child, leave a
        // single emoji pair after the text, so that tap deletes one.
        for (int i = 0; i < 2; i++) {
            click(send, R.id.ll_icon);
            ((GridView) panel.getChildAt(0)).performItemClick(null, 23, 0);
        }
        click(send, R.id.ll_icon);
        ((ViewGroup) panel.getChildAt(1)).getChildAt(1).performClick();
        click(send, R.id.ll_pic);
        // The picker's answer is fed back as the result of the intent send started, with two fresh
        // PNG paths under "select_result".
        shadowOf(send).receiveResult(started(send), Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", pictures(2)));
        click(send, R.id.tv_right);
        waitFor(send::isFinishing);
        JsonObject stored = rows("posts", "title", "新人报到").get(0);
        assertEquals("大家好\uD83D\uDC4D", stored.get("content").getAsString());
        // Post type 1 is the first board, from which compose opened the screen.
        assertEquals("1", stored.get("postTypeId").getAsString());
        // Both pictures are stored as one comma-joined string of URLs, and the first must be
        // readable.
        String[] urls = stored.get("imageUrl").getAsString().split(",");
        assertEquals(2, urls.length);
        assertTrue(new URL(urls[0]).openStream().read() >= 0);
        // The board receives send's result as if it had started send with that intent; it then
        // reloads, and the new post heads the ordinary list at row 1.
        shadowOf(board).receiveResult(send.getIntent(), shadowOf(send).getResultCode(), null);
        RecyclerView posts = board.findViewById(R.id.recyclerView);
        waitFor(() -> "新人报到".equals(text(posts, 1, R.id.tv_tilte)));
    }

    @Test
    public void sendRefusesAnEmptyTitleAndAWrongCaptcha() throws Exception {
        ForumActivity board = board(forum());
        SendActivity send = compose(board, "", "内容");
        click(send, R.id.tv_right);
        assertEquals("请输入标题名称", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.et_name)).setText("标题");
        ((EditText) send.findViewById(R.id.et_code)).setText("x" + CodeUtils.getInstance().getCode());
        // The x prefix keeps the captcha wrong whatever code CodeUtils holds.
        click(send, R.id.tv_right);
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());
        // A null value matches every row, so 7 posts means neither attempt stored one.
        assertEquals(7, rows("posts", "postTypeId", null).size());
    }

    @Test
    public void repliesToThePostAndToAFloor() throws Exception {
        ActivityController<ForumDetailActivity> c = post(board(forum()));
        ForumDetailActivity post = c.get();
        RecyclerView floors = post.findViewById(R.id.recyclerView);
        click(post, R.id.btn_send);
        reply(next(post), "楼主好人");
        // Pausing and resuming makes the detail fetch its floors again, so the new reply shows as
        // row 3, the third floor.
        c.pause().resume();
        waitFor(() -> floors.getAdapter().getItemCount() == 4);
        assertEquals("3楼", text(floors, 3, R.id.tv_num));
        // Replying to a floor goes through that floor's more popup rather than btn_send.
        row(floors, 3).findViewById(R.id.img_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_reply).performClick();
        reply(next(post), "同意");
        c.pause().resume();
        waitFor(() -> floors.getAdapter().getItemCount() == 5);
        assertEquals("楼主好人", text(floors, 4, R.id.tv_re));
        assertEquals("3楼", text(floors, 4, R.id.tv_re_num));
        // The stored answer points through toPostCommentId at comment 3, the reply made just
        // above.
        assertEquals("3", rows("postComments", "content", "同意").get(0).get("toPostCommentId").getAsString());
    }

    @Test
    public void repliesEarnTheDailyPointsUpToTheDayLimit() throws Exception {
        MainActivity main = forum();
        ActivityController<ForumDetailActivity> c = post(board(main));
        // Six replies in a row, one more than the day pays for.
        for (int i = 1; i <= 6; i++) {
            click(c.get(), R.id.btn_send);
            reply(next(c.get()), "回帖" + i);
        }
        click(main, R.id.layout_person);
        // 510 is 500 plus five paid replies at 2 points each; the sixth adds nothing, which the 5
        // ledger rows below confirm.
        waitFor(() -> "510".equals(Utils.getUser().getIntegral()));
        // The person tab's view is taken from main's fragments once the tab has been tapped.
        View person = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PersonFragment).findFirst().get().getView();
        person.findViewById(R.id.ll_jifen).performClick();
        IntegralActivity points = next(main);
        assertEquals("510", ((TextView) points.findViewById(R.id.tv_integral)).getText().toString());
        RecyclerView ledger = points.findViewById(R.id.recyclerView);
        // The ledger's first page shows 10 entries, with a +2 reply entry at row 0.
        waitFor(() -> ledger.getAdapter().getItemCount() == 10);
        assertEquals("回帖 +2", text(ledger, 0, R.id.tv_name) + " " + text(ledger, 0, R.id.tv_income));
        assertEquals(5, rows("pointTrades", "description", "回帖").size());
        click(points, R.id.tv_jf_shuoming);
        // The explanation page is an asset URL; stripping the prefix gives the path to open from
        // the assets directly.
        String page = started(points).getStringExtra("url").replace("file:///android_asset/", "");
        assertTrue(new Scanner(points.getAssets().open(page), "UTF-8").useDelimiter("\\A").next().contains("回帖"));
        person.findViewById(R.id.ll_my_day).performClick();
        RecyclerView tasks = next(main).findViewById(R.id.recyclerView);
        waitFor(() -> tasks.getAdapter().getItemCount() == 4);
        // The daily task list's fourth row shows replies at the limit, 5 of 5.
        assertEquals("回帖(5/5)", text(tasks, 3, R.id.tv_content));
    }

    @Test
    public void reportsAPostWithAPictureAfterContentAndType() throws Exception {
        ForumDetailActivity post = post(board(forum())).get();
        post.findViewById(R.id.tv_report).performClick();
        ReportActivity report = next(post);
        // An empty report is refused first for content, then, once content is typed, for the
        // missing type.
        click(report, R.id.btn_commit);
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.et_content)).setText("广告帖");
        click(report, R.id.btn_commit);
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        // The picture arrives the same way as in the send test, as the result of the picker
        // intent.
        click(report, R.id.img_add);
        shadowOf(report).receiveResult(started(report), Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", pictures(1)));
        pickType(report);
        click(report, R.id.btn_commit);
        waitFor(report::isFinishing);
        JsonObject stored = rows("postReports", "postId", "6").get(0);
        // pickType chose index 2, which is stored as report type 3.
        assertEquals("3", stored.get("reportTypeId").getAsString());
        // The picture is stored as an uploaded URL, not as the local path.
        assertTrue(stored.get("imageUrl").getAsString().startsWith("http"));
    }

    @Test
    public void reportsAFloor() throws Exception {
        ForumDetailActivity post = post(board(forum())).get();
        // Row 2 is the second floor; its more popup leads to reporting that floor, whose comment
        // id 2 is stored below.
        row((RecyclerView) post.findViewById(R.id.recyclerView), 2).findViewById(R.id.img_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_report).performClick();
        ReportActivity report = next(post);
        ((EditText) report.findViewById(R.id.et_content)).setText("骂人");
        pickType(report);
        click(report, R.id.btn_commit);
        waitFor(report::isFinishing);
        assertEquals("2", rows("postReports", "memberId", "1").get(0).get("postCommentId").getAsString());
    }

    @Test
    public void searchesByHotWordAndTypedWordKeepingTenInHistory() throws Exception {
        MainActivity main = forum();
        // Ten entries are seeded so that the history is already full when the test begins.
        Paper.book().write("News_Forum", new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10")));
        forumView(main).findViewById(R.id.iv_search).performClick();
        SearchActivity search = next(main);
        shadowOf(search).setCurrentFocus(search.findViewById(R.id.et_search));
        ((EditText) search.findViewById(R.id.et_search)).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Enter on the empty box only toasts, and the history still holds 10.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(10, ((List<?>) Paper.book().read("News_Forum")).size());
        RecyclerView hot = search.findViewById(R.id.recyclerView);
        waitFor(() -> hot.getAdapter().getItemCount() == 2);
        // Tapping the first hot word searches it: 5 results, 6 after a pull-up, then no more.
        row(hot, 0).performClick();
        SearchResultActivity result = next(search);
        RecyclerView posts = result.findViewById(R.id.recyclerView);
        waitFor(() -> posts.getAdapter().getItemCount() == 5);
        pullUp(result);
        waitFor(() -> posts.getAdapter().getItemCount() == 6);
        pullUp(result);
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        EditText box = result.findViewById(R.id.et_search);
        box.setText("新手");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> posts.getAdapter().getItemCount() == 1);
        assertEquals("卡组分享：新手求推荐", text(posts, 0, R.id.tv_tilte));
        // Enter on an empty box leaves no entry in the history checked below.
        box.setText("");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        box.setText("无此帖");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> posts.getAdapter().getItemCount() == 0);
        List<String> history = Paper.book().read("News_Forum");
        // Three words joined a full list of ten, so "1" to "3" dropped from the front and the new
        // words were appended at the end, newest last; the first of them is the hot word tapped
        // above.
        assertEquals(Arrays.asList("4", "5", "6", "7", "8", "9", "10", "卡组分享", "新手", "无此帖"), history);
    }

    @Test
    public void aResultRowThatShowedPicturesShowsNoneForTheNextPostWithout() throws Exception {
        MainActivity main = forum();
        // The object belongs to the server's data, so adding imageUrl here gives post 7 a picture
        // for the next search.
        rows("posts", "id", "7").get(0).addProperty("imageUrl", "a.png");
        forumView(main).findViewById(R.id.iv_search).performClick();
        SearchActivity search = next(main);
        EditText words = search.findViewById(R.id.et_search);
        shadowOf(search).setCurrentFocus(words);
        words.setText("新手");
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        SearchResultActivity result = next(search);
        RecyclerView posts = result.findViewById(R.id.recyclerView);
        waitFor(() -> posts.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, row(posts, 0).findViewById(R.id.multiImagView).getVisibility());
        EditText box = result.findViewById(R.id.et_search);
        box.setText("第5期");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> "卡组分享第5期".equals(text(posts, 0, R.id.tv_tilte)));
        // The same row position now shows the fifth share, which has no picture, and must hide the
        // pictures view.
        assertEquals(View.GONE, row(posts, 0).findViewById(R.id.multiImagView).getVisibility());
    }

    /**
     * Logs in as the seeded PHONE member, opens the forum tab and waits for its three boards.
     */
    private MainActivity forum() throws Exception {
        MainActivity main = login(PHONE, PASSWORD);
        click(main, R.id.layout_forum);
        RecyclerView boards = forumView(main).findViewById(R.id.recyclerView);
        waitFor(() -> boards.getAdapter().getItemCount() == 3);
        return main;
    }

    private static View forumView(MainActivity main) {
        // The forum tab's view is found by fragment type; if none matches, the test fails here.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ForumFragment) return f.getView();
        throw new AssertionError("no forum tab");
    }

    /** The first board's posts, the first page shown. */
    private static ForumActivity board(MainActivity main) throws Exception {
        // Row 0 is the first board; the wait for 5 posts is its first page.
        row((RecyclerView) forumView(main).findViewById(R.id.recyclerView), 0).performClick();
        ForumActivity board = next(main);
        waitFor(() -> ((RecyclerView) board.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 5);
        return board;
    }

    /** The board's second post (卡组分享第5期, two floors), opened; its controller to pause and resume it. */
    @SuppressWarnings("unchecked")
    private static ActivityController<ForumDetailActivity> post(ForumActivity board) throws Exception {
        row((RecyclerView) board.findViewById(R.id.recyclerView), 1).performClick();
        // The detail is built from the intent the board started, and the controller is kept so
        // tests can pause and resume it.
        ActivityController<ForumDetailActivity> c = Robolectric.buildActivity(ForumDetailActivity.class, started(board)).setup();
        // Three rows: the post itself and its two floors.
        waitFor(() -> ((RecyclerView) c.get().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
        return c;
    }

    private static SendActivity compose(ForumActivity board, String title, String content) throws Exception {
        click(board, R.id.tv_right);
        SendActivity send = next(board);
        ((EditText) send.findViewById(R.id.et_name)).setText(title);
        ((EditText) send.findViewById(R.id.et_content)).setText(content);
        ((EditText) send.findViewById(R.id.et_code)).setText(CodeUtils.getInstance().getCode());
        // The captcha typed above is read from CodeUtils' shared instance, so it equals the
        // current code.
        return send;
    }

    private static void reply(ReplyActivity reply, String content) throws Exception {
        ((EditText) reply.findViewById(R.id.et_content)).setText(content);
        click(reply, R.id.tv_right);
        waitFor(reply::isFinishing);
    }

    /** Opens the report types (once loaded) and picks the third. */
    private static void pickType(ReportActivity report) throws Exception {
        AlertDialog picker = reportTypes(report);
        // Index 2 is the third type; the label that then appears is awaited before returning.
        picker.getListView().performItemClick(null, 2, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "违法内容".equals(((TextView) report.findViewById(R.id.tv_type)).getText().toString()));
    }

    private static ArrayList<String> pictures(int n) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Each picture is an 8 by 8 PNG written to the app's cache dir as pickN.png, so
                // the app receives real, readable files.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(f.getPath());
        }
        return paths;
    }

    /** The server's rows of a table whose field has this value (any row for a null value). */
    private List<JsonObject> rows(String table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        // Each table is an array in the server's "db" object; the matching objects are returned as
        // they are, so edits to them reach the server's data.
        JsonArray all = ((JsonObject) ReflectionHelpers.getField(server, "db")).getAsJsonArray(table);
        for (int i = 0; i < all.size(); i++) {
            JsonObject o = all.get(i).getAsJsonObject();
            // With a null value the field is never read, so any row matches, even one without that
            // field.
            if (value == null || value.equals(o.get(field).getAsString())) found.add(o);
        }
        return found;
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // A holder exists only for laid-out positions, so the list is scrolled first and the
        // holder then awaited.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        try {
            // Failures are rethrown as AssertionError, so the helper declares no checked
            // exception.
            return ((TextView) row(list, position).findViewById(id)).getText().toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Scrolls the screen's list to its end and drags it further up, as a finger loading the next page. */
    private static void pullUp(Activity a) throws Exception {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Scrolling to the last row first puts the drag at the list's end.
        row(list, list.getAdapter().getItemCount() - 1);
        View frame = a.findViewById(R.id.rotate_header_list_view_frame);
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y value: down at 400, moves to 300 and 100, up at 100, all
        // at x 100, which makes a 300 pixel upward drag.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        waitFor(() -> true);
    }
}
