/*
 * Shows a paged list of card search results for the filters passed in the launching intent, and
 * opens CardDetilActivity for a tapped row. A pull-to-refresh frame drives loading. A refresh
 * resets page to 1, and load-more fetches the next page until page passes the page count reported
 * by the server. An automatic refresh posted after setup fetches the first page. Each request
 * sends the non-empty filters, a fixed wayType of "1" and the current page. Results for page 1
 * replace the list, and later pages are appended to it.
 */
package com.garteno.card.ui.mine.activity.tool;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.card.R;
import com.garteno.card.adapter.ToolResultAdapter;
import com.garteno.card.entity.CardSearchResultDataBean;
import com.qinq.library.base.BaseActivity;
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

public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;


    private String categoryTwoIds;
    private String type;
    private String linkType;
    private String linkIds;
    private String cardName;

    /**
     * The adapter and the item click handler share this list, so a click position indexes straight
     * into it.
     */
    private List<CardSearchResultDataBean.CardSearchResultBean> list = new ArrayList<>();
    private ToolResultAdapter toolResultAdapter;

    /**
     * page is the next page to request, and pages is the total from the last non-empty response.
     * For example, with pages = 3, loading the third page raises page to 4, and the next load-more
     * only reports that there is no more data.
     */
    private int page = 1;
    private int pages = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_tool_result);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("检索结果");
        setBack();

        // Any filter missing from the extras is null here, and initData then leaves it out of the
        // request.
        categoryTwoIds = getIntent().getExtras().getString("categoryTwoIds");
        type = getIntent().getExtras().getString("type");
        linkType=getIntent().getExtras().getString("linkType");
        linkIds=getIntent().getExtras().getString("linkIds");
        cardName=getIntent().getExtras().getString("cardName");

        toolResultAdapter = new ToolResultAdapter(mContext, list, R.layout.item_tool_result);
        toolResultAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The position refers to the same list the adapter displays, so it maps to the
                // tapped card.
                bundle.putString("id", list.get(position).getCardId());
                skipAct(CardDetilActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(toolResultAdapter);

        mPtrFrame.setResistance(4);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With this set to false, a refresh starts when the pull is released rather than as soon
        // as the threshold is passed.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        // 使用上次更新时间
        mPtrFrame.setLastUpdateTimeRelateObject(this);

        // add listener
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Once page has gone past pages, no request is made.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    // Closes the loading footer by hand, since no request will finish it.
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                initData();
            }
        });

        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                // autoRefresh runs onRefreshBegin, which loads page 1 without the user pulling.
                mPtrFrame.autoRefresh();
            }
        }, 100);

    }


    private void initData() {

        HashMap<String, String> params = new HashMap<>();
        // An empty type is set to "1" and kept in the field, so every later page uses the same
        // value and the check below always passes.
        if (TextUtils.isEmpty(type)) {
            type = "1";
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if (!TextUtils.isEmpty(categoryTwoIds)) {
            params.put("categoryTwoIds", categoryTwoIds);
        }
        if (!TextUtils.isEmpty(linkType)){
            params.put("linkType", linkType);
        }
        if (!TextUtils.isEmpty(linkIds)) {
            params.put("linkIds", linkIds);
        }
        if (!TextUtils.isEmpty(cardName)){
            params.put("cardName", cardName);
        }
        params.put("wayType", "1");
        // Sends the page counter as a string; it advances only after a response that contains
        // rows.
        params.put("page", page + "");

        HttpCall.post().setContext(mContext)
                .setPtrFrame(mPtrFrame)
                .setParams(params)
                .setUrl(Http.SingleSearch)
                .build().call(new HttpCallBack<CardSearchResultDataBean>() {
            @Override
            public void successfull(String response, int id, CardSearchResultDataBean bean) {
                // A null data object or an empty row list leaves list, page and pages unchanged,
                // so the next load-more asks for the same page again.
                if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                    // On page 1 the old rows are cleared, so a refresh replaces the results
                    // instead of adding to them.
                    if (page == 1) {
                        list.clear();
                    }
                    // pages is refreshed from each response before page is advanced, so the
                    // load-more check uses the newest total.
                    pages = NumberFormat.toInt(bean.getData().getPages());
                    page++;
                    list.addAll(bean.getData().getRows());
                    toolResultAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void defeated(CardSearchResultDataBean bean, Exception e, int id) {

            }
        }, CardSearchResultDataBean.class);


    }


    @Override
    public void bindEvent() {

    }
}
