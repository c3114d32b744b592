/*
 * Lists out-of-stock items, showing only the commodity name in each row.
 */
package com.garteno.card.adapter;

import android.content.Context;

import com.garteno.card.R;
import com.garteno.card.entity.NoStockDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 缺货
 */
public class StockAdapter extends BaseRecylerAdapter<NoStockDataBean.StockListBean> {


    public StockAdapter(Context context, List<NoStockDataBean.StockListBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Only the name is bound; every other view in the row layout keeps its layout defaults.
        holder.getTextView(R.id.tv_name).setText(mDatas.get(position).getCommodityName());

    }

}
