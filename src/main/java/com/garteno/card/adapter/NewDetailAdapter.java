/*
 * Binds article rows with title, subtitle, reply count, price and creation date, plus a cover
 * image loaded through Glide. The date text is the bean's createDate passed through
 * DateUtils.dateOnlyString before display.
 */
package com.garteno.card.adapter;

import android.content.Context;

import com.garteno.card.R;
import com.garteno.card.entity.InfoListDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;
import com.qinq.library.util.DateUtils;

import java.util.List;

public class NewDetailAdapter extends BaseRecylerAdapter<InfoListDataBean.InfoBean> {

    public NewDetailAdapter(Context context, List<InfoListDataBean.InfoBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        InfoListDataBean.InfoBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, entity.getTitle());
        holder.setText(R.id.tv_content, entity.getSubheadTitle());
        holder.setText(R.id.tv_pinlun, entity.getReplyCount());
        holder.setText(R.id.tv_dashang, entity.getPrice());
        // Only the value returned by DateUtils.dateOnlyString is shown, never the raw createDate.
        holder.setText(R.id.tv_time, DateUtils.dateOnlyString(entity.getCreateDate()));
        Glide.with(context).load(entity.getImageUrl()).into(holder.getImageView(R.id.img_icon));
    }
}
