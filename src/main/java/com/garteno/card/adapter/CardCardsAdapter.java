/*
 * Shows each card entry's group name in its row's tv_content text; rows have no click handling.
 */
package com.garteno.card.adapter;

import android.content.Context;

import com.garteno.card.R;
import com.garteno.card.entity.MyCardDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class CardCardsAdapter extends BaseRecylerAdapter<MyCardDataBean.MyCardBean> {


    public CardCardsAdapter(Context context, List<MyCardDataBean.MyCardBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {

        holder.setText(R.id.tv_content,mDatas.get(position).getGroupName());
    }


}
