/*
 * Shows the card codes of a bag list with a collapse switch. While isOpen is false, only the first
 * entry is counted. After setOpen(true), all rows are counted, plus any headers and footers.
 * setOpen only stores the flag, so the adapter must be refreshed afterwards before the row count
 * changes on screen.
 */
package com.garteno.card.adapter;

import android.content.Context;

import com.garteno.card.R;
import com.garteno.card.entity.CardDetailDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class CardDetailAdapter extends BaseRecylerAdapter<CardDetailDataBean.BagListBean> {


    /**
     * Starts false, so a new adapter shows at most one card code.
     */
    private boolean isOpen=false;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public CardDetailAdapter(Context context, List<CardDetailDataBean.BagListBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public int getItemCount() {
        // Collapsed shows one row (none while there is no data); expanded counts headers, footers
        // and all data rows.
        if(!isOpen)
        return Math.min(1, mDatas.size());
       else
        return getHeadersCount() + getFootersCount() + mDatas.size();
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {

        holder.setText(R.id.tv_name,mDatas.get(position).getCardCode());
    }


}
