/*
 * Binds store commodities to cells: the commodity name, a price text that
 * OtherUtils.formatMoneyIntegral builds from the cash price and the integral amount, and the first
 * picture loaded through Glide.
 */
package com.garteno.card.adapter;

import android.content.Context;

import com.garteno.card.R;
import com.garteno.card.entity.StoreMainDataBean;
import com.garteno.card.uitl.OtherUtils;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 商城
 */
public class ShopAdapter extends BaseRecylerAdapter<StoreMainDataBean.CommodityListBean> {


    public ShopAdapter(Context context, List<StoreMainDataBean.CommodityListBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        StoreMainDataBean.CommodityListBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, entity.getCommodityName());
        holder.setText(R.id.tv_money, OtherUtils.formatMoneyIntegral(entity.getPrice(), entity.getIntegral()));
        // Only the first picture is shown, and a recycled cell's image is replaced by the new
        // load.
        Glide.with(context).load(entity.getPicOne()).into(holder.getImageView(R.id.img_icon));

    }

}
