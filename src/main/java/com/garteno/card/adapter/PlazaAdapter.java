/*
 * Binds each deck entry of the build plaza list to one row: the name, card count and creation date
 * go into text views, and the deck image URL is loaded into the icon with Glide. Rows use the
 * layout id given to the constructor.
 */
package com.garteno.card.adapter;

import android.content.Context;

import com.garteno.card.R;
import com.garteno.card.entity.DeckSquareDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 构筑广场
 */
public class PlazaAdapter extends BaseRecylerAdapter<DeckSquareDataBean.DeckSquareBean> {

    public PlazaAdapter(Context context, List<DeckSquareDataBean.DeckSquareBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        DeckSquareDataBean.DeckSquareBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, entity.getName());
        holder.setText(R.id.tv_num, entity.getCardCount());
        holder.setText(R.id.tv_time, entity.getCreateDate());
        // The Glide request is tied to the adapter's context, and loading into a recycled image
        // view replaces any pending load from the row it showed before.
        Glide.with(context).load(entity.getImgUrlPath()).into(holder.getImageView(R.id.img_icon));
    }

}
