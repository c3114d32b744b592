/*
 * Binds the items of one order with name, type, quantity, per-unit price and a cover image. When
 * the order status given through setOrderStatus is "4", each item also shows an evaluate bar. Its
 * button reads as rateable or already rated from the item's commentCount, and a click either opens
 * EvaluateActivity for an unrated item or shows a toast.
 */
package com.garteno.card.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.garteno.card.R;
import com.garteno.card.entity.OrderDetailDataBean;
import com.garteno.card.ui.mine.activity.shop.EvaluateActivity;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;
import com.qinq.library.util.ToastUtils;

import java.util.List;

public class OrderDetailAdapter extends BaseRecylerAdapter<OrderDetailDataBean.ItemBean> {

    /**
     * Set only from outside and null until then, which keeps every evaluate bar hidden; compared
     * as the string "4".
     */
    private String orderStatus;

    public OrderDetailAdapter(Context context, List<OrderDetailDataBean.ItemBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void convert(MyRecylerViewHolder holder, int position) {
        final OrderDetailDataBean.ItemBean entity = mDatas.get(position);
        holder.setText(R.id.tv_name, entity.getFirstCommodityName());
        holder.setText(R.id.tv_type, "类型:" + entity.getSecondCommodity());
        holder.setText(R.id.tv_num, "×" + entity.getTotalQuantity());
        // Per-unit price is payFee divided by totalQuantity to two decimals, e.g. "50" over "4"
        // shows "￥12.50"; non-numeric text throws NumberFormatException.
        holder.setText(R.id.tv_money, "￥" + String.format("%.2f", Double.parseDouble(entity.getPayFee()) / Integer.parseInt(entity.getTotalQuantity())));
        Glide.with(context).load(entity.getPic()).into(holder.getImageView(R.id.iv_cover));
        if ("4".equals(orderStatus)) {
            holder.getLinearLayout(R.id.ll_evaluate).setVisibility(View.VISIBLE);
            if ("0".equals(entity.getCommentCount())) {
                holder.getButton(R.id.btn_left).setText("评价");
            } else {
                holder.getButton(R.id.btn_left).setText("已评价");
            }
        } else {
            holder.getLinearLayout(R.id.ll_evaluate).setVisibility(View.GONE);
        }

        // The listener is attached even when the bar is hidden, and it checks commentCount again
        // at click time rather than trusting the label.
        holder.getButton(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(entity.getCommentCount())) {
                    Bundle bundle = new Bundle();
                    // EvaluateActivity gets the first- and second-level commodity ids and this
                    // item's id, and the cast requires the context to be a BaseActivity.
                    bundle.putString("oneId", entity.getFirstCommodityId());
                    bundle.putString("twoId", entity.getSecondCommodityId());
                    bundle.putString("itemId", entity.getId());
                    ((BaseActivity) context).skipAct(EvaluateActivity.class, bundle);
                } else {
                    ToastUtils.show("您已评价过该商品");
                }
            }
        });
    }

    /**
     * Does not refresh the list, so rows already bound keep their old bar until the adapter is
     * notified.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
