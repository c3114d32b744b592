/*
 * Lists deck cards as a name with its count in brackets. Taps on each row's change view go to the
 * OnEditClick set through setOnEditClick, with the position captured at bind time. With no
 * listener set, taps are ignored.
 */
package com.garteno.card.adapter;

import android.content.Context;
import android.view.View;

import com.garteno.card.R;
import com.garteno.card.entity.DeckDetailDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class EditCardsAdapter extends BaseRecylerAdapter<DeckDetailDataBean.CardBean> {


    public EditCardsAdapter(Context context, List<DeckDetailDataBean.CardBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        DeckDetailDataBean.CardBean entity = mDatas.get(position);

        holder.setText(R.id.tv_name,entity.getCardName() +"("+entity.getCardCount()+")");

        holder.getTextView(R.id.tv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onEditClick != null)
                    onEditClick.onEditClick(position);
            }
        });

    }

    public interface OnEditClick{
        void onEditClick(int position);
    }

    /**
     * It may stay null; the click handler checks for this before calling it.
     */
    private OnEditClick onEditClick;

    public void setOnEditClick(OnEditClick onEditClick) {
        this.onEditClick = onEditClick;
    }

}
