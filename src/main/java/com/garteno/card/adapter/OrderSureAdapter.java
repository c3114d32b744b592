/*
 * Binds cart items on the order-confirmation screen with name, type, quantity and image. The price
 * line comes from OtherUtils.formatMoneyIntegral using per-unit money and points derived from the
 * item totals.
 */
package com.garteno.card.adapter;

import android.content.Context;

import com.garteno.card.R;
import com.garteno.card.entity.ConfirmOrderDataBean;
import com.garteno.card.uitl.OtherUtils;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class OrderSureAdapter extends BaseRecylerAdapter<ConfirmOrderDataBean.CartListBean> {

    public OrderSureAdapter(Context context, List<ConfirmOrderDataBean.CartListBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ConfirmOrderDataBean.CartListBean entity = mDatas.get(position);
        holder.setText(R.id.tv_name, entity.getOneName());
        holder.setText(R.id.tv_type, "类型:" + entity.getTypeName());
        // Per-unit points truncated by the int cast, e.g. totalIntegral "10" over goodsQuantity
        // "4" is 2.5 and so 2.
        int integral = (int) (Double.parseDouble(entity.getTotalIntegral()) / Integer.parseInt(entity.getGoodsQuantity()));
        // Per-unit price to two decimals, e.g. totalPrice "30" over "4" gives "7.50"; a
        // non-numeric quantity throws NumberFormatException.
        String price = String.format("%.2f", Double.parseDouble(entity.getTotalPrice()) / Integer.parseInt(entity.getGoodsQuantity()));
        holder.setText(R.id.tv_money, OtherUtils.formatMoneyIntegral(price,""+integral));
        holder.setText(R.id.tv_num, "×" + entity.getGoodsQuantity());
        Glide.with(context).load(entity.getPic()).into(holder.getImageView(R.id.iv_goods));
    }
}
