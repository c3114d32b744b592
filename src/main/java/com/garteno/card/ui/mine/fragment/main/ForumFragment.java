/*
 * Shows the forum category list with pull-to-refresh and load-more paging, and opens a category's
 * posts or the search screen on tap. `page` is the next page to request and `pages` is the total
 * the server last reported. initData posts the current page; on a non-empty result it stores the
 * total, advances `page` and appends the rows. A refresh clears the list and resets `page` to 1
 * before loading, and load-more stops with a toast once `page` passes `pages`. An automatic
 * refresh shortly after initView loads the first page.
 */
package com.garteno.card.ui.mine.fragment.main;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garteno.card.R;
import com.garteno.card.adapter.ForumAdapter;
import com.garteno.card.entity.ForumDataBean;
import com.garteno.card.ui.mine.activity.forum.ForumActivity;
import com.garteno.card.ui.mine.activity.forum.SearchActivity;
import com.qinq.library.base.BaseFragment;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.NumberFormat;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForumFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ForumAdapter forumAdapter;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    private List<ForumDataBean.ForumBean> list = new ArrayList<>();
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    /**
     * Incremented only after a non-empty page arrives, so an empty or failed response leaves the
     * next request on the same page.
     */
    private int page = 1;
    /**
     * Starts at 1 so that the first load-more check passes before any response has reported a
     * total.
     */
    private int pages = 1;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_fourum;
    }

    @Override
    public void initView() {
        tvTitleName.setText("论坛分类");
        ivSearch.setImageResource(R.drawable.search);
        ivSearch.setVisibility(View.VISIBLE);
        tvTitleName.setVisibility(View.VISIBLE);
        forumAdapter = new ForumAdapter(mContext, list, R.layout.item_forum);
        forumAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the category id as "postTypeId" and its name as "title" to the posts
                // screen.
                bundle.putString("postTypeId", list.get(position).getId());
                bundle.putString("title", list.get(position).getName());
                skipAct(ForumActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(forumAdapter);

        //给刷新控件设置刷新的一些属性
        mPtrFrame.setResistance(4);
        // With a ratio of 0.8, pulling the header to 80% of its height is enough to trigger a
        // refresh.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // For example, after three pages with pages=3, page has reached 4. Since 4 > 3, no
                // request is made, and refreshComplete closes the footer that would otherwise stay
                // open.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The list is emptied before the request is sent, so it stays empty if page 1
                // comes back empty or fails.
                list.clear();
                forumAdapter.notifyDataSetChanged();
                page = 1;
                initData();
            }
        });
        // Starts a refresh 100 ms after setup. autoRefresh leads to onRefreshBegin, which loads
        // page 1.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        // The refresh frame is handed to the call, and successfull itself never calls
        // refreshComplete.
        HttpCall.post().setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl(Http.ForunList)
                .build()
                .call(new HttpCallBack<ForumDataBean>() {
                    @Override
                    public void successfull(String response, int id, ForumDataBean bean) {
                        // An empty row list returns early, leaving both page and pages unchanged.
                        if (bean.getData() == null || bean.getData().getRows().isEmpty()) {
                            return;
                        }
                        // The server sends the page total as a value that NumberFormat.toInt
                        // converts into the bound checked by load-more.
                        pages = NumberFormat.toInt(bean.getData().getPages());
                        page++;
                        list.addAll(bean.getData().getRows());

                        forumAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(ForumDataBean forumDataBean, Exception e, int id) {

                    }
                }, ForumDataBean.class);
    }

    @Override
    public void bindEvent() {
        // The search icon opens the forum SearchActivity imported above.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAct(SearchActivity.class);
            }
        });
    }

}
