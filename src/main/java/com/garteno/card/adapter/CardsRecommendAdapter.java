/*
 * Binds recommended items with an image, a title and a price line that combines a cash price and
 * points.
 */
package com.garteno.card.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.garteno.card.R;
import com.garteno.card.entity.DeckDetailDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;
import com.qinq.library.util.SpanUtils;

import java.util.List;

public class CardsRecommendAdapter extends BaseRecylerAdapter<DeckDetailDataBean.CommodityListBean> {


    public CardsRecommendAdapter(Context context, List<DeckDetailDataBean.CommodityListBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        DeckDetailDataBean.CommodityListBean entity = mDatas.get(position);

        Glide.with(context).load(entity.getPicOne()).into(holder.getImageView(R.id.img_icon));

        holder.setText(R.id.tv_title,entity.getCommodityName());

        // This first text is always replaced by one of the branches below.
        holder.getTextView(R.id.tv_money).setText(new SpanUtils().append("¥" + entity.getPrice()).append( "+" + entity.getIntegral() + "积分").setForegroundColor(Color.parseColor("#FFA026")).create());

        // Points count only when the string is non-empty and not zero. For example, price "10"
        // with points "5" shows ¥10+5积分, price "0" with points "5" shows only 5积分, and points "0"
        // shows ¥ followed by the price.
        if(!TextUtils.isEmpty(entity.getIntegral())&& Double.parseDouble(entity.getIntegral())!=0){

            if(!TextUtils.isEmpty(entity.getPrice())&&  Double.parseDouble(entity.getPrice())!=0){
                holder.getTextView(R.id.tv_money).setText(new SpanUtils().append("¥" + entity.getPrice()).append( "+" + entity.getIntegral() + "积分").setForegroundColor(Color.parseColor("#FFA026")).create());

            }else {
                holder.getTextView(R.id.tv_money).setText(new SpanUtils().append(entity.getIntegral() + "积分").setForegroundColor(Color.parseColor("#FFA026")).create());
            }

        }else{
            // Without points, the price is shown as plain text with no colour span.
            holder.getTextView(R.id.tv_money).setText("¥" + entity.getPrice());
        }

    }


}
