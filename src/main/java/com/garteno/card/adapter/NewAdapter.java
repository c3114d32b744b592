/*
 * Binds info-category rows with a title from the name, a description from the remarks, and an icon
 * that Glide loads from the bean's image URL.
 */
package com.garteno.card.adapter;

import android.content.Context;

import com.garteno.card.R;
import com.garteno.card.entity.InfoTypeDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class NewAdapter extends BaseRecylerAdapter<InfoTypeDataBean.InfoTypeBean> {

    public NewAdapter(Context context, List<InfoTypeDataBean.InfoTypeBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        InfoTypeDataBean.InfoTypeBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, entity.getName());
        holder.setText(R.id.tv_content, entity.getRemarks());
        // Glide loads the image into the row's ImageView for each bind, which also replaces
        // whatever a recycled row was showing.
        Glide.with(context).load(entity.getImageUrl()).into(holder.getImageView(R.id.img_icon));
    }
}
