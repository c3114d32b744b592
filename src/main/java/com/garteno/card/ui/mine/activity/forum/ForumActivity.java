/*
 * Shows the posts of one forum category in a list that reloads from page 1 on pull-down and
 * appends the next page on pull-up. Both gestures, the first automatic refresh and the return from
 * posting all go through initData. initData reads and advances the shared page and pages counters
 * and fills the list the adapter displays. Like events from EventBus update matching posts in
 * place, so the subscription is opened in onCreate and closed in onDestroy.
 */
package com.garteno.card.ui.mine.activity.forum;

import com.garteno.card.http.Http;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garteno.card.R;
import com.garteno.card.adapter.ForumTypeAdapter;
import com.garteno.card.entity.PostDataBean;
import com.garteno.card.uitl.Utils;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.NumberFormat;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.view.MyPtr;

import event.AwardChangeEvent;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 一个论坛分类下的帖子，分页加载；右上角发帖
 */
public class ForumActivity extends BaseActivity {

    private static final int REQ_SEND = 52;

    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ForumTypeAdapter forumTypeAdapter;
    private String postTypeId;
    /**
     * Shared with forumTypeAdapter, which displays this same instance; change it in place and then
     * call notifyDataSetChanged.
     */
    private List<PostDataBean.PostBean> list = new ArrayList<>();
    /**
     * The next page to request. It advances only after a response that has rows.
     */
    private int page = 1;
    /**
     * The total page count from the last response. It starts at 1 so that a first load-more is
     * allowed.
     */
    private int pages = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_forum);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 详情页点赞后，列表里同一帖子的点赞数跟着变
    @Subscribe
    public void receiveLikeEvent(AwardChangeEvent event) {
        // Every post whose id matches gets like set to "1" and the event's count, and then the
        // whole list is redrawn.
        for (PostDataBean.PostBean bean : list) {
            if (bean.getId().equals(event.getId())) {
                bean.setLike("1");
                bean.setLikeCount(event.getLikeCount());
            }
        }
        forumTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        // The starter must pass extras with "postTypeId" and "title".
        postTypeId = getIntent().getExtras().getString("postTypeId");
        setTitle(getIntent().getExtras().getString("title"));
        setBack();
        setRight("发帖", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("postTypeId", postTypeId);
                skipActForResult(SendActivity.class, bundle, REQ_SEND);
            }
        });
        forumTypeAdapter = new ForumTypeAdapter(mContext, list, R.layout.item_forum_);
        forumTypeAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The cast needs PostBean to be Serializable for the Bundle, and position indexes
                // the same list the adapter shows.
                bundle.putSerializable("PostBean", (Serializable) list.get(position));
                skipAct(ForumDetailActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(forumTypeAdapter);

        mPtrFrame.setResistance(4f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // false means the refresh starts on release, not as soon as the pull passes 0.8 of the
        // header height.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // All pages are loaded, for example pages is 3 and page is already 4. No request
                // is sent, so refreshComplete must close the footer here.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes the next successful response clear the list before it adds
                // rows.
                page = 1;
                initData();
            }
        });
        // Posted with a 100 ms delay. autoRefresh then calls onRefreshBegin, which performs the
        // first load.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("postTypeId", postTypeId);
        params.put("page", page + "");
        params.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(mContext).setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl(Http.PostList).build().call(new HttpCallBack<PostDataBean>() {
            @Override
            public void successfull(String response, int id, PostDataBean bean) {
                // With null data or no rows nothing changes: the list keeps its posts and page
                // does not advance.
                if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                    if (page == 1) {
                        // The list is cleared only once new rows have arrived, so a refresh that
                        // fails leaves the old posts on screen.
                        list.clear();
                    }
                    // Example: a first reply with pages "3" sets pages to 3 and page to 2. After
                    // the third page, page is 4, which onLoadMoreBegin treats as the end.
                    pages = NumberFormat.toInt(bean.getData().getPages());
                    page++;
                    list.addAll(bean.getData().getRows());
                    forumTypeAdapter.notifyDataSetChanged();
                }
            }

            // On failure page stays the same, so the next pull-up asks for that page again.
            @Override
            public void defeated(PostDataBean bean, Exception e, int id) {

            }
        }, PostDataBean.class);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SendActivity 发帖成功返回 520，刷新列表
        if (requestCode == REQ_SEND && resultCode == 520) {
            // autoRefresh goes through onRefreshBegin, so the list reloads from page 1.
            mPtrFrame.autoRefresh();
        }
    }
}
