/*
 * Shows the user's point balance and a paged list of point records loaded from the server, driven
 * by a pull-to-refresh frame. initView sets up the list and the frame, then starts an automatic
 * refresh. A refresh resets page to 1, a load-more keeps the current page, and both call initData,
 * which posts that page number and then replaces or extends the shared list. The page and pages
 * fields carry the paging state from one request to the next. Taps on the header views open shop
 * lists or a local help page, or close the screen.
 */
package com.garteno.card.ui.mine.activity.person;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.adapter.IntegealAdapter;
import com.garteno.card.entity.MyIntegralDataBean;
import com.garteno.card.ui.mine.activity.shop.ShopListActivity;
import com.garteno.card.uitl.Utils;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.ui.Hybrid.WebActivity;
import com.qinq.library.util.NumberFormat;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的积分
 */
public class IntegralActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.ll_discounts)
    LinearLayout llDiscounts;
    @BindView(R.id.ll_gift)
    LinearLayout llGift;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    IntegealAdapter integealAdapter;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    @BindView(R.id.tv_jf_shuoming)
    TextView tvJfShuoming;
    /**
     * Backing list shared with integealAdapter; initData changes it and then notifies the adapter.
     */
    private List<MyIntegralDataBean.MyIntegralBean> list = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it goes up by one after each non-empty response, so it
     * always points one past the last loaded page.
     */
    private int page = 1;
    /**
     * Total page count from the last response; load-more stops once page exceeds it. Example: with
     * pages 3, after pages 1 to 3 have loaded page is 4, so a further pull only shows the toast.
     */
    private int pages = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_integral);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The balance comes from the cached user object, not from the point-list request, so a
        // refresh does not update it.
        tvIntegral.setText(Utils.getUser().getIntegral());
        integealAdapter = new IntegealAdapter(mContext, list, R.layout.item_integral);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(integealAdapter);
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
                // refreshComplete is needed here because no request is sent that could end the
                // frame's loading state.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                    return;
                }
                initData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting page makes the next successful response clear the list before adding
                // rows.
                page = 1;
                initData();
            }
        });
        // autoRefresh goes through onRefreshBegin, so the first load takes the same path as a
        // manual pull.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);

    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("accountId", Utils.getUserId());
        params.put("page", page + "");
        // The frame is handed to the request helper; this class never calls refreshComplete itself
        // after a request.
        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame).setUrl(Http.MyPoint).
                build().call(new HttpCallBack<MyIntegralDataBean>() {
            @Override
            public void successfull(String jsonString, int code, MyIntegralDataBean bean) {
                // Only a non-empty page advances paging. On page 1 the list is cleared first, then
                // pages is stored, page is incremented and the rows are appended. An empty page 1
                // just clears the list, while an empty later page changes nothing, and page does
                // not advance.
                if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                    if (page == 1) {
                        list.clear();

                    }
                    pages = NumberFormat.toInt(bean.getData().getPages());
                    page++;
                    list.addAll(bean.getData().getRows());
                    integealAdapter.notifyDataSetChanged();
                } else if (page == 1) {
                    list.clear();
                    integealAdapter.notifyDataSetChanged();
                }
            }

            // On failure the list and the paging state stay as they were.
            @Override
            public void defeated(MyIntegralDataBean bean, Exception e, int code) {

            }
        }, MyIntegralDataBean.class);
    }


    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.iv_back, R.id.ll_discounts, R.id.ll_gift, R.id.tv_jf_shuoming})
    public void onViewClicked(View view) {
        // Shared by all cases; only the two shop entries put anything in it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_discounts:
                // priceType "2" here and "3" below choose which listing ShopListActivity shows.
                bundle.putString("priceType", "2");
                skipAct(ShopListActivity.class, bundle);
                break;
            case R.id.ll_gift:
                bundle.putString("priceType", "3");
                skipAct(ShopListActivity.class, bundle);
                break;
            case R.id.tv_jf_shuoming:
                // The help text is a page bundled in the app's assets, opened in WebActivity.
                String url = "file:///android_asset/jfsm.html";
                WebActivity.start(mContext, url, "积分说明");
                break;
        }
    }
}
