/*
 * Binds product reviews: the reviewer's avatar loaded with Glide, plus the nickname, creation date
 * and review text.
 */
package com.garteno.card.adapter;

import android.content.Context;

import com.garteno.card.R;
import com.garteno.card.entity.CommentDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 评论
 */
public class ShopEvaluateAdapter extends BaseRecylerAdapter<CommentDataBean.CommentBean> {


    public ShopEvaluateAdapter(Context context, List<CommentDataBean.CommentBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        CommentDataBean.CommentBean entity = mDatas.get(position);
        // If the avatar fails to load, Glide shows the error_head image instead.
        Glide.with(context).load(entity.getHeadImgUrlPath()).error(R.drawable.error_head).into(holder.getImageView(R.id.img_icon));
        holder.setText(R.id.tv_name, entity.getNickName());
        holder.setText(R.id.tv_time, entity.getCreateDate());
        holder.setText(R.id.tv_cotent, entity.getContent());


    }

}
