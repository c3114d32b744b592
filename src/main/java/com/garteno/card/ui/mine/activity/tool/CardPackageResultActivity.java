/*
 * Lists the cards returned by searching for one card code, with paging through pull-to-refresh.
 * The code comes from the opening intent's extras, and tapping a row opens the card detail screen.
 * The first load runs through an automatic refresh. Pull-down reloads from page 1, and pull-up
 * loads the next page while page does not exceed pages. Each reply either replaces the list, when
 * it answers page 1, or extends it.
 */
package com.garteno.card.ui.mine.activity.tool;

import com.garteno.card.http.Http;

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

public class CardPackageResultActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String cardCode;
    private String id;
    private ToolResultAdapter toolResultAdapter;
    private List<CardSearchResultDataBean.CardSearchResultBean> list = new ArrayList<>();
    /**
     * page is the next page to request and pages the total from the last non-empty reply;
     * load-more stops once page > pages.
     */
    private int page = 1;
    private int pages = 1;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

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
        // getExtras() must return a bundle; CardPackageActivity supplies one with cardCode and id.
        // A missing cardCode is simply sent as a null parameter.
        cardCode = getIntent().getExtras().getString("cardCode");
        id = getIntent().getExtras().getString("id");
        toolResultAdapter = new ToolResultAdapter(mContext, list, R.layout.item_tool_result);
        toolResultAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the tapped row's id as the only extra to the detail screen.
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getId());
                skipAct(CardDetilActivity.class,bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(toolResultAdapter);

        mPtrFrame.setResistance(4);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);

        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: with pages 2, two successful loads leave page at 3, so a further
                // pull-up only shows the toast and closes the footer.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-down starts again at page 1. The old rows are cleared when the first page
                // arrives.
                page = 1;
                initData();
            }
        });
        // The first load goes through autoRefresh about 100 ms later, so the header is shown and
        // onRefreshBegin loads page 1.
        mPtrFrame.postDelayed(new Runnable() {
			@Override
			public void run() {
				mPtrFrame.autoRefresh();
			}
		}, 100);
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("cardCode", cardCode);
        HttpCall.post().setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl(Http.CardPackageSearch)
                .build()
                .call(new HttpCallBack<CardSearchResultDataBean>() {

                    @Override
                    public void successfull(String response, int id, CardSearchResultDataBean bean) {
                        // A missing or empty page returns; on a refresh that finds nothing the
                        // earlier rows are cleared first.
                        if (bean.getData() == null || bean.getData().getRows().isEmpty()) {
                            // Clearing only on page 1 means an empty later page keeps the rows
                            // already shown; page and pages stay unchanged, so the next pull-up
                            // retries that page.
                            if (page == 1) {
                                list.clear();
                                toolResultAdapter.notifyDataSetChanged();
                            }
                            return;
                        } else {
                            // Example: a page-1 reply with 10 rows and pages "3" replaces the
                            // list, sets pages to 3 and page to 2.
                            if (page == 1) {
                                list.clear();
                            }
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
