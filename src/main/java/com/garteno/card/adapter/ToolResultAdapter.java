/*
 * Binds one card search result per row, loading the card picture from its URL and writing the card
 * name, while the base adapter holds the list and creates the rows.
 */
package com.garteno.card.adapter;

import android.content.Context;

import com.garteno.card.R;
import com.garteno.card.entity.CardSearchResultDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 卡牌检索结果：卡图和卡名
 */
public class ToolResultAdapter extends BaseRecylerAdapter<CardSearchResultDataBean.CardSearchResultBean> {

    public ToolResultAdapter(Context context, List<CardSearchResultDataBean.CardSearchResultBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Reads the row's entry by position from the inherited list; the layout given as layoutId
        // must contain img and tv_name.
        CardSearchResultDataBean.CardSearchResultBean entity = mDatas.get(position);
        holder.setImageByUrl(context, R.id.img, entity.getImgUrlPath());
        holder.setText(R.id.tv_name, entity.getName());
    }
}
