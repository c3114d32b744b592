/*
 * Lists the current user's orders in a paged pull-to-refresh list, optionally filtered by the
 * order status passed in the fragment arguments, and opens the order detail screen when a row is
 * tapped. A pull refresh and refreshData both set page to 1 and call initData; load-more calls it
 * only while page does not exceed pages, the page count last reported by the server. initData's
 * success callback clears the list for page 1, appends any non-empty page and advances page. No
 * automatic refresh is started here, so rows appear only after a pull or a refreshData call.
 */
package com.garteno.card.ui.mine.fragment.shop;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.garteno.card.R;
import com.garteno.card.adapter.OrderAdapter;
import com.garteno.card.entity.MyOrderDataBean;
import com.garteno.card.ui.mine.activity.shop.OrderDetailActivity;
import com.garteno.card.uitl.Utils;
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

/**
 * 我的订单
 */

public class OrderFragment extends BaseFragment {


    /**
     * Returns a fragment without arguments; initView reads getArguments(), so the caller must
     * attach a Bundle before the fragment is shown.
     */
    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    OrderAdapter orderAdapter;
    private String orderStatus;
    List<MyOrderDataBean.MyOrderBean> list = new ArrayList<>();
    private int page = 1;
    private int pages = 1;
    /**
     * Gate read by checkCanDoRefresh; it starts true and is not changed in this class, and it is
     * unboxed there, so it must not be set to null.
     */
    Boolean canRefresh = true;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_order_order;
    }

    @Override
    public void initView() {
        // The status is used both to filter the request and to pass on to the detail screen.
        orderStatus = getArguments().getString("orderStatus");
        orderAdapter = new OrderAdapter(mContext, list, R.layout.item_order);
        orderAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen receives only the order id and the status, not the whole order
                // bean.
                bundle.putString("orderId", list.get(position).getId());
                bundle.putString("orderStatus", orderStatus);
                skipAct(OrderDetailActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(orderAdapter);

        mPtrFrame.setResistance(4f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when canRefresh is true and the default check, that the
                // content is scrolled to its top, also passes.
                return canRefresh && super.checkCanDoRefresh(frame, content, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // page is the next page to fetch, so page > pages means every page is loaded; for
                // example with pages 3, page is 4 after three loads, so a toast is shown and the
                // footer closes without a request.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else
                    initData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Unlike the other list screens, the list is not cleared here; the old rows stay
                // until the page 1 response clears them in successfull.
                page = 1;
                initData();
            }

        });
    }

    @Override
    public void bindEvent() {

    }

    /**
     * Reloads from page 1 without clearing the list first, the same as a pull refresh.
     */
    public void refreshData() {
        page = 1;
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        // An empty status or "0" leaves the orderStatus key out of the request.
        if (!TextUtils.isEmpty(orderStatus) && !"0".equals(orderStatus))
            params.put("orderStatus", orderStatus);
        params.put("page", page + "");
        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame).setUrl(Http.OrderList).build().call(new HttpCallBack<MyOrderDataBean>() {
            @Override
            public void successfull(String response, int id, MyOrderDataBean bean) {
                // For page 1 the list is cleared before the response is checked, so a refresh that
                // returns no rows leaves an empty list instead of the old orders.
                if (page == 1) {
                    list.clear();
                    orderAdapter.notifyDataSetChanged();
                }
                if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                    // Example: with page 1 and a reply whose pages is "2", pages becomes 2 and
                    // page becomes 2, so one more load-more is allowed.
                    pages = NumberFormat.toInt(bean.getData().getPages());
                    page++;
                    list.addAll(bean.getData().getRows());
                    orderAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void defeated(MyOrderDataBean bean, Exception e, int id) {

            }
        }, MyOrderDataBean.class);
    }
}
