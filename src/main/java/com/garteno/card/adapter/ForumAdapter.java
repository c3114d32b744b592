/*
 * Fills forum rows with the name, the post count, the post comment count, the remarks and a
 * Glide-loaded image.
 */
package com.garteno.card.adapter;

import android.content.Context;

import com.garteno.card.R;
import com.garteno.card.entity.ForumDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class ForumAdapter extends BaseRecylerAdapter<ForumDataBean.ForumBean> {


    public ForumAdapter(Context context, List<ForumDataBean.ForumBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        ForumDataBean.ForumBean bean=mDatas.get(position);
        holder.setText(R.id.tv_title,bean.getName());
        holder.setText(R.id.tv_main,bean.getPostCount());
        holder.setText(R.id.tv_replay,bean.getPostCommentCount());
        holder.setText(R.id.tv_content,bean.getRemarks());
        // Glide loads into the recycled ImageView, replacing any image left from the row's earlier
        // use.
        Glide.with(context).load(bean.getImageUrl()).into(holder.getImageView(R.id.img_icon));
    }
}
