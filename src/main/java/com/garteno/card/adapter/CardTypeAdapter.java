/*
 * Draws a selectable list of type names. The row at selectPosi gets white text on the leixing
 * background, and the others get #9396a4 text on leixing_2. setSelectPosi redraws all rows, and
 * getSelectPosi returns which index is chosen.
 */
package com.garteno.card.adapter;

import android.content.Context;
import android.graphics.Color;

import com.garteno.card.R;
import com.garteno.card.entity.GoodsDetailDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class CardTypeAdapter extends BaseRecylerAdapter<GoodsDetailDataBean.TwoListBean> {
    /**
     * Defaults to 0, which selects the first entry until setSelectPosi is called.
     */
    private int selectPosi=0;

    public CardTypeAdapter(Context context, List<GoodsDetailDataBean.TwoListBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
         GoodsDetailDataBean.TwoListBean entity = mDatas.get(position);
        holder.setText(R.id.text,entity.getTwoName());
        if(selectPosi==position){
            holder.setTextColor(R.id.text, Color.parseColor("#ffffff"));
            holder.getLinearLayout(R.id.ll_bg).setBackgroundResource(R.drawable.leixing);
        }else{
            holder.setTextColor(R.id.text,Color.parseColor("#9396a4"));
            holder.getLinearLayout(R.id.ll_bg).setBackgroundResource(R.drawable.leixing_2);
        }

    }

    public void setSelectPosi(int posi){
        selectPosi=posi;
        notifyDataSetChanged();
    }

    public int getSelectPosi() {
        return selectPosi;
    }
}
