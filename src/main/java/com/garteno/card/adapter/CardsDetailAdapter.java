/*
 * Lists a deck's cards, with each row showing the card name and its count in brackets, such as a
 * name followed by "(3)", plus the card's attribute name.
 */
package com.garteno.card.adapter;

import android.content.Context;

import com.garteno.card.R;
import com.garteno.card.entity.DeckDetailDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class CardsDetailAdapter extends BaseRecylerAdapter<DeckDetailDataBean.CardBean> {


    public CardsDetailAdapter(Context context, List<DeckDetailDataBean.CardBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        DeckDetailDataBean.CardBean entity = mDatas.get(position);

        holder.setText(R.id.tv_name,entity.getCardName() +"("+entity.getCardCount()+")");
        holder.setText(R.id.tv_type,entity.getAttrName());

    }


}
