/*
 * Shows type names with the selected row shaded #cccccc and the rest white. setSelectPosi changes
 * the selection and refreshes all rows, so only one row stays shaded.
 */
package com.garteno.card.adapter;

import android.content.Context;
import android.graphics.Color;

import com.garteno.card.R;
import com.garteno.card.entity.StoreMainDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class CardTypeLeftAdapter extends BaseRecylerAdapter<StoreMainDataBean.TypeListBean> {
    /**
     * Starts at 0, so the first row is shaded before any call to setSelectPosi.
     */
    private int selectPosi=0;

    public CardTypeLeftAdapter(Context context, List<StoreMainDataBean.TypeListBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        holder.setText(R.id.tv_content,mDatas.get(position).getTypeName());

        if(position==selectPosi){
            holder.getView(R.id.ll_root).setBackgroundColor(Color.parseColor("#cccccc"));

        }else{
            holder.getView(R.id.ll_root).setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    public void setSelectPosi(int posi){
        selectPosi=posi;
        notifyDataSetChanged();
    }
}
