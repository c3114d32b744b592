/*
 * Binds each package entry's name into its row's tv_name text; rows carry no click handling or
 * selection state.
 */
package com.garteno.card.adapter;

import android.content.Context;

import com.garteno.card.R;
import com.garteno.card.entity.CardPackageRightDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class CardPackageAdapter extends BaseRecylerAdapter<CardPackageRightDataBean.CardPackageRightBean> {


    public CardPackageAdapter(Context context, List<CardPackageRightDataBean.CardPackageRightBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        final CardPackageRightDataBean.CardPackageRightBean entity= mDatas.get(position);
        holder.getTextView(R.id.tv_name).setText(entity.getName());
    }
}
