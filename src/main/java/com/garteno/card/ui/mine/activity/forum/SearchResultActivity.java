/*
 * Shows forum posts whose title matches a keyword, one page at a time, in a pull-to-refresh list.
 * initView reads the starting keyword from the "title" extra and sets up the adapter and the
 * refresh frame. It then starts a refresh, and the refresh handler resets the page and calls
 * initData. Loading more calls initData again until page passes pages. Pressing Enter in the
 * search box runs search, which saves the keyword to history and reloads from page 1. The
 * handlers, the HTTP callback and search all read and write the same title, page, pages and list
 * fields.
 */
package com.garteno.card.ui.mine.activity.forum;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.paperdb.Paper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchResultActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ForumTypeAdapter forumTypeAdapter;
    /**
     * Keyword sent as the "title" parameter; it comes from the intent extra and is replaced by
     * each successful search.
     */
    private String title;
    /**
     * Rows backing the adapter; the adapter gets this same list, so every change here is followed
     * by notifyDataSetChanged.
     */
    private List<PostDataBean.PostBean> list = new ArrayList<>();
    /**
     * Next 1-based page to request; it advances only after a response that has rows.
     */
    private int page = 1;
    /**
     * Total page count from the last non-empty response; starting at 1 allows the first load-more
     * before any response.
     */
    private int pages = 1;
    List<String> history = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_new_search_result);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The starting keyword comes only from the "title" extra.
        title = getIntent().getExtras().getString("title");
        etSearch.setText(title);
        forumTypeAdapter = new ForumTypeAdapter(mContext, list, R.layout.item_forum_);
        forumTypeAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked position indexes the same list the adapter draws from, so the row
                // shown is the bean passed on.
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
        // With pull-to-refresh off, the frame starts a refresh when the user releases, not as soon
        // as the pull reaches the threshold.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: the first response reports 3 pages and page becomes 2. After pages 2
                // and 3 load, page is 4, which is more than 3, so no request is made.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    // Closes the footer here because no request will run.
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes the response replace the current rows instead of appending
                // to them.
                page = 1;
                initData();
            }
        });
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This goes through onRefreshBegin, so the first load shows the refresh header.
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("page", page + "");
        params.put("memberId", Utils.getUserId());
        // The frame is handed to the call; neither callback here calls refreshComplete itself.
        HttpCall.post().setContext(mContext).setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl(Http.PostList).build().call(new HttpCallBack<PostDataBean>() {
            @Override
            public void successfull(String response, int id, PostDataBean bean) {
                // Page 1 replaces the rows, even with none. A null or empty result does not
                // advance page.
                if (page == 1) {
                    list.clear();
                    forumTypeAdapter.notifyDataSetChanged();
                }
                if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                    // Pages is refreshed from each non-empty response, so a change in the total is
                    // picked up on the next load-more.
                    pages = NumberFormat.toInt(bean.getData().getPages());
                    page++;
                    list.addAll(bean.getData().getRows());
                    forumTypeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void defeated(PostDataBean bean, Exception e, int id) {

            }
        }, PostDataBean.class);
    }


    @Override
    public void bindEvent() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting on ACTION_UP only means one Enter press searches once, not on both down
                // and up. Returning false lets the EditText still receive the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    search();
                }
                return false;
            }
        });
    }

    /**
     * Stores the keyword in the "News_Forum" history, which holds at most 10 entries with the
     * oldest dropped first, then reloads from page 1.
     */
    private void search() {
        // Reread from storage on every search; read returns null when nothing is stored yet.
        history = Paper.book().read("News_Forum");
        if (history == null || history.size() == 0) {
            history = new ArrayList<>();
        }
        hideInput();
        String keyword = etSearch.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("请输入搜索内容");
        } else {
            //移除缓存中的字段
            Paper.book().delete("News_Forum");
            // The keyword is not checked against earlier entries, so searching the same word twice
            // stores it twice.
            if (history.size() >= 10) {
                history.remove(0);
            }
            history.add(keyword);
            Paper.book().write("News_Forum", history);
            // Later load-more requests use the new keyword.
            title = keyword;
            // The page reset makes the response clear the old results.
            page = 1;
            initData();
        }
    }

    @OnClick({R.id.iv_back, R.id.et_search})
    public void onViewClicked(View view) {
        // Only the back button has a branch; a click on the search field does nothing here.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
