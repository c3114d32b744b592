/*
 * Highlights one selected row in a name list. The row at selectPosi gets white text on a #16c0e3
 * background, and every other row gets #747783 text on white. setSelectPosi stores the new index
 * and redraws all rows, so the old highlight clears.
 */
package com.garteno.card.adapter;

import android.content.Context;
import android.graphics.Color;

import com.garteno.card.R;
import com.garteno.card.entity.CardPackageLeftDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class CardPackageTpyeAdapter extends BaseRecylerAdapter<CardPackageLeftDataBean.CardPackageLeftBean> {
    /**
     * Starts at 0, so the first row is highlighted before any selection; an index outside the list
     * highlights no row.
     */
    private int selectPosi=0;

    public CardPackageTpyeAdapter(Context context, List<CardPackageLeftDataBean.CardPackageLeftBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {

        final CardPackageLeftDataBean.CardPackageLeftBean bean= mDatas.get(position);

        if(position==selectPosi){
            holder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#ffffff"));
            holder.getTextView(R.id.tv_name).setBackgroundColor(Color.parseColor("#16c0e3"));

        }else{
            holder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#747783"));
            holder.getTextView(R.id.tv_name).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        holder.getTextView(R.id.tv_name).setText(mDatas.get(position).getName());
    }
    public void setSelectPosi(int selectPosi){
        this.selectPosi=selectPosi;
        notifyDataSetChanged();
    }
}
