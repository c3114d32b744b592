/*
 * Tests the messages screen opened from the profile. Its pager holds three list tabs: the member's
 * own posts at index 0, replies at index 1 and system messages at index 2. tab() opens
 * MessageActivity only once and keeps it in messages, so started() always checks the intents of
 * that same activity. Server state is set up through call() before a tab is shown, and afterwards
 * checked both in the rows and through the same endpoints.
 */
package com.garteno.card.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garteno.card.R;
import com.garteno.card.entity.PostDataBean;
import com.garteno.card.http.Http;
import com.garteno.card.ui.mine.activity.forum.ForumDetailActivity;
import com.garteno.card.ui.mine.activity.person.MessageActivity;
import com.garteno.card.ui.mine.activity.person.MessageDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MessageTest extends PersonBase {

    /**
     * Null until the first tab() call. After that it is shared by every tab and by the started()
     * checks.
     */
    MessageActivity messages;

    @Test
    public void systemMessageIsReadWhenOpenedAndDeletedOnLongPress() throws Exception {
        RecyclerView list = tab(2);
        // System messages hold three rows for member 1.
        waitRows(list, 3);
        assertEquals("订单已发货", text(row(list, 0), R.id.tv_name));
        row(list, 0).performClick();
        MessageDetailActivity detail = next(messages);
        assertEquals("您的订单202401050001已由顺丰快递发出。", text(detail, R.id.tv_content));
        // Opening a message marks it read on the server. The update is not instant, so the test
        // polls the first row of SystemMsg.
        waitFor(() -> "1".equals(messages().get(0).getAsJsonObject().get("isRead").getAsString()));
        // A long press deletes row 1. The server's second row is then the message that used to be
        // third.
        row(list, 1).performLongClick();
        waitRows(list, 2);
        assertEquals("欢迎加入卡迷", messages().get(1).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void myPostsAndTheRepliesToThemOpenTheirPost() throws Exception {
        // Creates a post as member 1. Its id is then read as row 0 of MyPostList.
        call(Http.InsertPost, "memberId", "1", "postTypeId", "1", "title", "我的新卡组", "content", "黑魔导");
        String post = call(Http.MyPostList, "memberId", "1").getAsJsonObject("data").getAsJsonArray("rows").get(0).getAsJsonObject().get("id").getAsString();
        // Member 2 comments first and member 1 second, so PostDetailList row 1 is member 1's own
        // comment. Member 2 then replies to that comment.
        call(Http.InsertPostComment, "memberId", "2", "postId", post, "content", "学习了");
        call(Http.InsertPostComment, "memberId", "1", "postId", post, "content", "谢谢");
        String mine = call(Http.PostDetailList, "postId", post).getAsJsonObject("data").getAsJsonObject("pageInfo").getAsJsonArray("rows").get(1).getAsJsonObject().get("id").getAsString();
        call(Http.InsertPostUserComment, "memberId", "2", "toPostCommentId", mine, "content", "不客气");
        RecyclerView replies = tab(1);
        // Row 0 should be the reply to member 1's comment, and row 1 the comment on member 1's
        // post.
        waitFor(() -> replies.getAdapter().getItemCount() >= 2);
        assertEquals("回复您：不客气", text(row(replies, 0), R.id.tv_content));
        assertEquals("我 回复 卡友小明: 谢谢", text(row(replies, 0), R.id.tv_re));
        assertEquals("卡友小明: 黑魔导", text(row(replies, 1), R.id.tv_re));
        assertEquals("我的新卡组", text(row(replies, 1), R.id.tv_re_name));
        // Tapping the comment row starts a screen whose intent carries the post's id as "postId".
        row(replies, 1).performClick();
        assertEquals(post, started(messages).getStringExtra("postId"));
        RecyclerView posts = tab(0);
        waitFor(() -> posts.getAdapter().getItemCount() > 0);
        assertEquals("我的新卡组", text(row(posts, 0), R.id.tv_tilte));
        row(posts, 0).performClick();
        Intent open = started(messages);
        assertEquals(ForumDetailActivity.class.getName(), open.getComponent().getClassName());
        // The posts tab passes the whole PostBean as a serializable extra, not only the id.
        assertEquals(post, ((PostDataBean.PostBean) open.getSerializableExtra("PostBean")).getId());
    }

    /** A row bound again to a post without pictures hides the last post's; a refresh starts again from the newest post. */
    @Test
    public void myPostsRowsShowOnlyTheirOwnPicturesAndARefreshStartsFromTheNewest() throws Exception {
        // Gives post 3 an image before the list loads, so one row shows the picture grid.
        for (JsonElement p : server.table("posts")) if ("3".equals(p.getAsJsonObject().get("id").getAsString())) p.getAsJsonObject().addProperty("imageUrl", Http.HTTP_URL + "a.png");
        RecyclerView posts = tab(0);
        waitRows(posts, 2);
        RecyclerView.ViewHolder holder = posts.getChildViewHolder(row(posts, 1));
        View grid = holder.itemView.findViewById(R.id.multiImagView);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Binding that same holder to row 0, a post without pictures, must hide the grid again,
        // because holders are reused.
        posts.getAdapter().bindViewHolder(holder, 0);
        assertEquals(View.GONE, grid.getVisibility());
        // The new post should come first after the refresh, taking the count from 2 to 3, and
        // should not be added to the end.
        call(Http.InsertPost, "memberId", "1", "postTypeId", "1", "title", "新帖", "content", "新");
        ((PtrFrameLayout) posts.getParent()).autoRefresh();
        waitRows(posts, 3);
        assertEquals("新帖", text(row(posts, 0), R.id.tv_tilte));
    }

    /** Opens the messages and the tab at this index; returns its list. */
    private RecyclerView tab(int index) throws Exception {
        // open() logs in through profile(), so this happens only on the first call.
        if (messages == null) messages = open(R.id.ll_msg);
        ViewPager pager = messages.findViewById(R.id.viewpager);
        pager.setCurrentItem(index);
        // Idling lets the pager create the selected fragment's view before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recyclerView);
    }

    /**
     * The server's system messages for member 1, read directly without the screen.
     */
    private static JsonArray messages() throws Exception {
        return call(Http.SystemMsg, "memberId", "1").getAsJsonObject("data").getAsJsonArray("rows");
    }
}
