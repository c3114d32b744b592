/*
 * Loads one order's details from the server and fills the receiver, shipping, price and
 * return-status views, plus a list of the order's items. initView reads orderId and a starting
 * orderStatus from the intent and connects the RecyclerView adapter. onResume calls initData each
 * time the screen becomes visible, and its success callback stores the response in detailBean and
 * calls updateView. updateView replaces orderStatus with the server's value and passes it to the
 * adapter, so the item rows follow the current state.
 */
package com.garteno.card.ui.mine.activity.shop;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.card.R;
import com.garteno.card.adapter.OrderDetailAdapter;
import com.garteno.card.entity.OrderDetailDataBean;
import com.garteno.card.uitl.OtherUtils;
import com.garteno.card.uitl.Utils;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_freight_fee)
    TextView tvFreightFee;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    @BindView(R.id.view_no)
    View viewNo;
    @BindView(R.id.tv_re_no)
    TextView tvReNo;
    @BindView(R.id.tv_return_status)
    TextView tvReturnStatus;
    @BindView(R.id.ll_return_status)
    LinearLayout llReturnStatus;
    @BindView(R.id.tv_return_req_reason)
    TextView tvReturnReqReason;
    @BindView(R.id.ll_return_req_reason)
    LinearLayout llReturnReqReason;
    @BindView(R.id.tv_return_verify_result)
    TextView tvReturnVerifyResult;
    @BindView(R.id.ll_return_verify_result)
    LinearLayout llReturnVerifyResult;

    OrderDetailAdapter adapter;
    /**
     * Backing list given to the adapter. updateView clears and refills this same instance rather
     * than creating a new one.
     */
    List<OrderDetailDataBean.ItemBean> list = new ArrayList<>();
    private String orderId;
    private String orderStatus;
    private OrderDetailDataBean.OrderDetailBean detailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_order_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        orderId = getIntent().getExtras().getString("orderId");
        orderStatus = getIntent().getExtras().getString("orderStatus");
        setBack();
        setTitle("订单详情");
        adapter = new OrderDetailAdapter(mContext, list, R.layout.item_order_detail);
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);

        // The intent's status is set first so the adapter has a value before the request returns;
        // updateView later overwrites it.
        adapter.setOrderStatus(orderStatus);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than once in onCreate means the details are fetched again
        // whenever the user comes back to this screen.
        initData();
    }

    /**
     * 更新界面
     */
    private void updateView() {
        // updateView is called only from the success callback. A response whose data is null
        // leaves every view as it was.
        if (detailBean != null) {
            tvName.setText("收货人：" + detailBean.getReceiptMan());
            tvMobile.setText(OtherUtils.encriptPhone(detailBean.getReceiptLinkWay()));
            tvAddress.setText(detailBean.getReceiptAddress());
            tvMark.setText(detailBean.getDescription());
            tvType.setText(detailBean.getExpressName());
            // The tracking-number row is hidden when the delivery number is null or empty, and
            // shown with that number otherwise.
            if (TextUtils.isEmpty(detailBean.getDeliveryNum())) {
                llNo.setVisibility(View.GONE);
            } else {
                llNo.setVisibility(View.VISIBLE);
                tvReNo.setText(detailBean.getDeliveryNum());
            }
            tvNo.setText(detailBean.getOrderSn());
            // Blank fees become "0" before parsing, so the total is their sum. For example, payFee
            // "12.5" and an empty logisticsFee give 12.5 + 0 = 12.5, which is passed as "12.5"
            // with the integral to formatMoneyIntegral.
            String payFee = TextUtils.isEmpty(detailBean.getPayFee()) ? "0" : detailBean.getPayFee();
            String logisticsFee = TextUtils.isEmpty(detailBean.getLogisticsFee()) ? "0" : detailBean.getLogisticsFee();
            tvMoney.setText(OtherUtils.formatMoneyIntegral("" + (Double.parseDouble(payFee) + Double.parseDouble(logisticsFee)), detailBean.getIntegral()));
            tvNum.setText(detailBean.getTotalQuantity());
            // This line and the freight line use the raw fee strings, without the "0" default that
            // the total above applies.
            tvFee.setText(OtherUtils.formatMoneyIntegral(detailBean.getPayFee(), detailBean.getIntegral()));
            tvFreightFee.setText(detailBean.getLogisticsFee());

            // The server's status replaces the one from the intent and is used for the adapter
            // below.
            orderStatus = detailBean.getOrderStatus();

            if (!TextUtils.isEmpty(detailBean.getReturnReason())) {
                llReturnReqReason.setVisibility(View.VISIBLE);
                tvReturnReqReason.setText(detailBean.getReturnReason());
            } else {
                llReturnReqReason.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(detailBean.getReturnExamineReason())) {
                llReturnVerifyResult.setVisibility(View.VISIBLE);
                tvReturnVerifyResult.setText(detailBean.getReturnExamineReason());
            } else {
                llReturnVerifyResult.setVisibility(View.GONE);
            }
            // The return-status row is shown first and hidden again only in the last branch. It
            // therefore stays visible only for codes "1" to "4"; any other value, including null,
            // hides it.
            llReturnStatus.setVisibility(View.VISIBLE);
            if ("1".equals(detailBean.getReturnStatus())) {
                tvReturnStatus.setText("退货申请中");
            } else if ("2".equals(detailBean.getReturnStatus())) {
                tvReturnStatus.setText("退货中");
            } else if ("3".equals(detailBean.getReturnStatus())) {
                tvReturnStatus.setText("已退货");
            } else if ("4".equals(detailBean.getReturnStatus())) {
                tvReturnStatus.setText("退货已拒绝");
            } else {
                llReturnStatus.setVisibility(View.GONE);
            }

            List<OrderDetailDataBean.ItemBean> items = detailBean.getItem();
            // The list is replaced only when the response has at least one item. An empty or null
            // item list leaves the rows from an earlier load in place.
            if (items != null && items.size() > 0) {
                list.clear();
                list.addAll(items);
                adapter.setOrderStatus(orderStatus);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取订单详情
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("orderId", orderId);
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl(Http.OrderDetail).build()
                .call(new HttpCallBack<OrderDetailDataBean>() {
                    @Override
                    public void successfull(String result, int id, OrderDetailDataBean dataBean) {
                        detailBean = dataBean.getData();
                        updateView();
                    }

                    @Override
                    public void defeated(OrderDetailDataBean bean, Exception e, int id) {

                    }
                }, OrderDetailDataBean.class);
    }

    @Override
    public void bindEvent() {

    }
}
