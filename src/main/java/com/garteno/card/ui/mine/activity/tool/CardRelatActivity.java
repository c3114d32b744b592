/*
 * Lists card search results for a related-card query in one column, loaded page by page from the
 * CardPackageSearch endpoint with pull-down refresh and pull-up load-more. initView reads cardCode
 * and id from the launching intent, sets up the adapter and frame handler, and posts an automatic
 * refresh for the first request. initData sends cardCode, id and the shared page counter. Refresh
 * resets page to 1, each non-empty response advances it, and load-more stops once page exceeds
 * pages. Tapping a result returns its id to the caller as the activity result and closes the
 * screen.
 */
package com.garteno.card.ui.mine.activity.tool;

import com.garteno.card.http.Http;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class CardRelatActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

    private ToolResultAdapter toolResultAdapter;
    private List<CardSearchResultDataBean.CardSearchResultBean> list = new ArrayList<>();
    /**
     * Same paging contract as the other list screens: page is the next page to request, and pages
     * is the total from the last non-empty response.
     */
    private int page = 1;
    private int pages = 1;
    private String cardCode;
    private String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_tool_result);
        ButterKnife.bind(this);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        setTitle("检索结果");
        setBack();
        // The launching intent must carry extras, because getExtras returns null when there are
        // none. A missing key gives null, and that null goes into the request map unchanged.
        cardCode = getIntent().getExtras().getString("cardCode");
        id = getIntent().getExtras().getString("id");
        toolResultAdapter = new ToolResultAdapter(mContext, list, R.layout.item_tool_result);
        toolResultAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // This reuses the intent that started the activity, so the caller's result holds
                // the original cardCode and id extras plus newId.
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putString("newId", list.get(position).getId());
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(toolResultAdapter);

        mPtrFrame.setResistance(4f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: with pages at 2, loading pages 1 and 2 leaves page at 3, so the next
                // pull only shows the toast and closes the footer.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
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
        // autoRefresh runs 100 ms later from the frame's message queue and reaches initData
        // through onRefreshBegin.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("relevantCard", cardCode);
        // This is the field read from the intent, not the callback's id argument below, which
        // shadows it inside the callback.
        params.put("id", id);
        params.put("page", page + "");
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl(Http.CardPackageSearch)
                .build()
                .call(new HttpCallBack<CardSearchResultDataBean>() {
                    @Override
                    public void successfull(String response, int id, CardSearchResultDataBean bean) {
                        // Clearing happens before the emptiness check, so a refresh that returns
                        // no rows empties the list.
                        if (page == 1) {
                            list.clear();
                        }
                        // Rows are appended only when present; an empty page leaves page and pages
                        // as they were, so the same page is asked for again.
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            list.addAll(bean.getData().getRows());
                        }
                        toolResultAdapter.notifyDataSetChanged();
                    }

                    // On failure the list and counters are left untouched.
                    @Override
                    public void defeated(CardSearchResultDataBean bean, Exception e, int id) {

                    }
                }, CardSearchResultDataBean.class);
    }
}
