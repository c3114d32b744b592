/*
 * Binds the user's orders and turns each order's status code into a status label and a set of
 * action buttons. Every bind hides all five buttons first and then reveals those for status "1" to
 * "4"; statuses "5" and "6" hide the whole button bar. Cancel and confirm-receipt ask for
 * confirmation in a SureDialog, post the order id to the server, and on success remove the order
 * from mDatas and refresh the list. Pay, rate and return open other activities, casting the
 * adapter's context to BaseActivity. Confirm-receipt also posts an OrderChangeEvent on EventBus.
 */
package com.garteno.card.adapter;

import com.garteno.card.http.Http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.garteno.card.R;
import com.garteno.card.entity.MyOrderDataBean;
import com.garteno.card.ui.mine.activity.shop.OrderDetailActivity;
import com.garteno.card.ui.mine.activity.shop.PayActivity;
import com.garteno.card.ui.mine.activity.shop.ReturnGoodsActivity;
import com.garteno.card.uitl.OtherUtils;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.widget.dialog.SureDialog;

import event.OrderChangeEvent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//我的订单
public class OrderAdapter extends BaseRecylerAdapter<MyOrderDataBean.MyOrderBean> {

    public OrderAdapter(Context context, List<MyOrderDataBean.MyOrderBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void convert(MyRecylerViewHolder holder, int position) {
        final MyOrderDataBean.MyOrderBean entity = mDatas.get(position);
        holder.setText(R.id.tv_no, "订单编号" + entity.getOrderSn());
        holder.setText(R.id.tv_time, entity.getCreateDate());
        holder.setText(R.id.tv_name, entity.getOneName());
        holder.setText(R.id.tv_type, "类型:" + entity.getTwoName());
        holder.setText(R.id.tv_num, "×" + entity.getQuantity());
        // Per-unit points, itemIntegral divided by quantity and truncated by the int cast: "250"
        // over "2" gives 125, "5" over "2" gives 2.5 and so 2. Non-numeric text throws
        // NumberFormatException, and a quantity of "0" gives Infinity (cast to Integer.MAX_VALUE)
        // or NaN for 0/0 (cast to 0).
        int integral = (int) (Double.parseDouble(entity.getItemIntegral()) / Integer.parseInt(entity.getQuantity()));
        // Per-unit payment rounded to two decimals by the format, e.g. "99.90" over "3" gives
        // "33.30".
        String price = String.format("%.2f", Double.parseDouble(entity.getItemPayFee()) / Integer.parseInt(entity.getQuantity()));
        holder.setText(R.id.tv_money, OtherUtils.formatMoneyIntegral(price, "" + integral));
        holder.setText(R.id.tv_total_num, "共计" + entity.getTotalQuantity() + "件商品");
        holder.setText(R.id.tv_fee, "实付款：¥" + entity.getPayFee());
        Glide.with(context).load(entity.getPic()).into(holder.getImageView(R.id.img));

        Button btn_cancel = holder.getButton(R.id.btn_cancel);
        Button btn_pay = holder.getButton(R.id.btn_pay);
        Button btn_sure = holder.getButton(R.id.btn_sure);
        Button btn_comment = holder.getButton(R.id.btn_comment);
        Button btn_return = holder.getButton(R.id.btn_return);
        // All buttons start hidden on every bind because holders are recycled; the switch below
        // shows only those that fit this order's status.
        btn_cancel.setVisibility(View.GONE);
        btn_pay.setVisibility(View.GONE);
        btn_sure.setVisibility(View.GONE);
        btn_comment.setVisibility(View.GONE);
        btn_return.setVisibility(View.GONE);

        // The bar and divider are made visible again here because statuses "5" and "6" hide them,
        // and a recycled holder may carry that state.
        holder.getLinearLayout(R.id.ll_btn).setVisibility(View.VISIBLE);
        holder.getView(R.id.view).setVisibility(View.VISIBLE);

        // Switching on the String throws NullPointerException when the status is null; any value
        // other than "1" to "6" leaves all five buttons hidden.
        switch (mDatas.get(position).getOrderStatus()) {
            case "1"://待付款
                holder.setText(R.id.tv_status, "待付款");
                btn_cancel.setVisibility(View.VISIBLE);
                btn_pay.setVisibility(View.VISIBLE);
                break;
            case "2"://待发货
                holder.setText(R.id.tv_status, "待发货");
                btn_cancel.setVisibility(View.VISIBLE);
                break;
            case "3"://待收货
                holder.setText(R.id.tv_status, "待收货");
                btn_sure.setVisibility(View.VISIBLE);
                btn_return.setVisibility(View.VISIBLE);
                // The confirm button starts gray and gets the queren drawable only when
                // returnStatus is "0" or is not one of "1" to "3"; these are the same cases in
                // which its click handler goes on to the dialog.
                btn_sure.setBackgroundResource(R.drawable.bg_gray_circle);
                if ("0".equals(entity.getReturnStatus())) {
                    btn_return.setText("申请退货");
                    btn_sure.setBackgroundResource(R.drawable.queren);
                } else
                if ("1".equals(entity.getReturnStatus())) {
                    btn_return.setText("退货申请中");
                } else
                if ("2".equals(entity.getReturnStatus())) {
                    btn_return.setText("退货中");
                } else
                if ("3".equals(entity.getReturnStatus())) {
                    btn_return.setText("已退货");
                } else {//已拒绝
                    btn_return.setText("退货已拒绝");
                    btn_sure.setBackgroundResource(R.drawable.queren);
                }
                break;
            case "4"://待评价
                holder.setText(R.id.tv_status, "待评价");
                btn_comment.setVisibility(View.VISIBLE);
                break;
            case "5"://已完成
                holder.getLinearLayout(R.id.ll_btn).setVisibility(View.GONE);
                holder.getView(R.id.view).setVisibility(View.GONE);
                holder.setText(R.id.tv_status, "已完成");
                break;
            case "6"://已取消
                holder.getLinearLayout(R.id.ll_btn).setVisibility(View.GONE);
                holder.getView(R.id.view).setVisibility(View.GONE);
                holder.setText(R.id.tv_status, "已取消");
                break;
        }
        // The listeners are attached on every bind and capture this bind's entity, replacing those
        // a recycled row held for an earlier order.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SureDialog sureDialog = new SureDialog(context);
                sureDialog.setMessage("您确定要取消这个订单吗？");
                sureDialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        cancelOrder(entity);
                    }
                });
                sureDialog.show();
            }
        });
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PayActivity receives the order number (orderSn), the total payFee, a from value
                // of "1" and the order's integral; the cast on the following line requires the
                // adapter's context to be a BaseActivity.
                Bundle bundle = new Bundle();
                bundle.putString("orderId", entity.getOrderSn());
                bundle.putString("totalPrice", entity.getPayFee());
                bundle.putString("from", "1");
                bundle.putString("integral", entity.getIntegral());
                ((BaseActivity) context).skipAct(PayActivity.class, bundle);
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {//确认收货
            @Override
            public void onClick(View v) {
                // Return statuses "1", "2" and "3" block confirming receipt, so the gray button
                // does nothing.
                if ("1".equals(entity.getReturnStatus()) || "2".equals(entity.getReturnStatus()) || "3".equals(entity.getReturnStatus())) {
                    return;
                }
                SureDialog sureDialog = new SureDialog(context);
                sureDialog.setMessage("是否确认收货？");
                sureDialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("id", entity.getId());
                        HttpCall.post().setContext(context).setParams(params)
                                .setUrl(Http.SureReceipt)
                                .build().call(new HttpCallBack<BaseBean>() {
                            @Override
                            public void successfull(String response, int id, BaseBean bean) {
                                // On success the order is removed by object, not by position, so
                                // the removal stays correct even if earlier rows were removed
                                // after this bind.
                                mDatas.remove(entity);
                                notifyDataSetChanged();
                                // Subscribers are told about the change with code "4", the same
                                // code this adapter's switch uses for the rating stage.
                                EventBus.getDefault().post(new OrderChangeEvent("4"));
                            }

                            // A failed request leaves the order in the list unchanged.
                            @Override
                            public void defeated(BaseBean bean, Exception e, int id) {

                            }
                        }, BaseBean.class);
                    }
                });
                sureDialog.show();
            }
        });
        btn_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen gets the order id, not the orderSn that the pay flow uses,
                // together with the current status.
                bundle.putString("orderId", entity.getId());
                bundle.putString("orderStatus", entity.getOrderStatus());
                ((BaseActivity) context).skipAct(OrderDetailActivity.class, bundle);
            }
        });

        btn_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only returnStatus "0" opens the return form; for other values the button serves
                // only as a status label.
                if ("0".equals(entity.getReturnStatus())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", entity.getId());
                    ((BaseActivity) context).skipAct(ReturnGoodsActivity.class, bundle);
                }
            }
        });
    }


    /**
     * Posts the order id to the cancel endpoint after the user confirms; on success the order is
     * removed and the list refreshed, with no EventBus post, unlike confirming receipt. A failure
     * leaves the row unchanged.
     */
    private void cancelOrder(final MyOrderDataBean.MyOrderBean entity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", entity.getId());
        HttpCall.post().setContext(context).setParams(params)
                .setUrl(Http.CancelOrder)
                .build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successfull(String response, int id, BaseBean bean) {
                mDatas.remove(entity);
                notifyDataSetChanged();
            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {

            }
        }, BaseBean.class);
    }
}
