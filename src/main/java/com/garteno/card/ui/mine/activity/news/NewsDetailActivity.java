/*
 * Shows a paged list of information items for the type id and title passed in the intent extras.
 * Tapping a row opens NewsDetailInfoActivity with that item's id and title. initData posts the
 * type id and page number to the info-list endpoint and, on success, fills the list and advances
 * page. onResume and pull-down refresh reset page to 1 so the list is replaced. Load-more asks for
 * the next page until page passes the total stored in pages.
 */
package com.garteno.card.ui.mine.activity.news;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.card.R;
import com.garteno.card.adapter.NewDetailAdapter;
import com.garteno.card.entity.InfoListDataBean;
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

public class NewsDetailActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    private List<InfoListDataBean.InfoBean> list = new ArrayList<>();
    private NewDetailAdapter newAdapter;
    /**
     * The next page to request; it starts at 1 and rises only after a response with rows.
     */
    private int page = 1;
    /**
     * The page total from the last non-empty response; starting at 1 lets the first load-more
     * through.
     */
    private int pages=1;
    private String informationTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_new_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // getExtras() returns null when no extras were passed, so the launcher must supply both
        // the type id and the title.
        informationTypeId = getIntent().getExtras().getString("informationTypeId");
        setTitle(getIntent().getExtras().getString("title"));
        setBack();
        newAdapter = new NewDetailAdapter(mContext, list, R.layout.item_new_detail);
        newAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle=new Bundle();
                // The position indexes this activity's list, the same list given to the adapter.
                bundle.putString("id",list.get(position).getId());
                bundle.putString("title",list.get(position).getTitle());
                skipAct(NewsDetailInfoActivity.class,bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(newAdapter);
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
                // Example: after page 3 of 3 loads, page is 4 and pages is 3, so the toast shows
                // and refreshComplete closes the footer without a request.
                if(page>pages){
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                }else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes the next successful response clear the list before adding
                // rows.
                page = 1;
                initData();
            }
        });
    }

    @Override
    public void bindEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also does the first load, since onResume follows onCreate. Each return to the
        // screen reloads from page 1, so the list is replaced rather than appended.
        page=1;
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("informationTypeId", informationTypeId);
        params.put("page", page + "");
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl(Http.InfoList)
                .build()
                .call(new HttpCallBack<InfoListDataBean>() {
                    @Override
                    public void successfull(String response, int id, InfoListDataBean bean) {
                        // Example: page 1 with pages "5" clears the list, adds the rows, sets
                        // pages to 5 and page to 2. A later page appends its rows instead.
                        if ((bean.getData()!=null)&&!bean.getData().getRows().isEmpty()) {
                            if (page == 1) {
                                list.clear();
                            }
                            pages= NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            list.addAll(bean.getData().getRows());
                            newAdapter.notifyDataSetChanged();
                        } else if (page == 1) {
                            list.clear();
                            newAdapter.notifyDataSetChanged();
                        }
                    }

                    // Failure leaves page as it was, so the next load-more asks for the same page
                    // again.
                    @Override
                    public void defeated(InfoListDataBean bean, Exception e, int id) {
                    }
                }, InfoListDataBean.class);
    }
}
