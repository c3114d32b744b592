/*
 * Lists posts as rows with an optional image grid that opens a full-screen pager. Each row also
 * shows the author, VIP badge, time, section name, title, emoticon content, like, reply and view
 * counts, and the avatar. It has no section headers and no click handling beyond the image grid.
 */
package com.garteno.card.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garteno.card.R;
import com.garteno.card.entity.PostDataBean;
import com.garteno.card.uitl.SmileUtils;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;
import com.qinq.library.ui.mine.activity.ImagePagerActivity;
import com.qinq.library.util.DateUtils;
import com.qinq.library.view.MultiImageView;

import java.util.Arrays;
import java.util.List;

public class MessageSendAdapter extends BaseRecylerAdapter<PostDataBean.PostBean> {


    public MessageSendAdapter(Context context, List<PostDataBean.PostBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        final PostDataBean.PostBean entity = mDatas.get(position);

        if (!TextUtils.isEmpty(entity.getImageUrl())) {
            holder.getView(R.id.multiImagView).setVisibility(View.VISIBLE);
            // The comma-separated URL string is split into a list, so "a.jpg,b.jpg" gives two
            // images.
            final List<String> list = Arrays.asList(entity.getImageUrl().split(","));
            holder.getMultiImageView(R.id.multiImagView).setList(list
            );
            holder.getMultiImageView(R.id.multiImagView).setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(context, list, position, imageSize);
                }
            });
        } else {
            // The grid is hidden when there are no URLs, so it takes no space in the row.
            holder.getView(R.id.multiImagView).setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_name, entity.getNickName());
        holder.setText(R.id.tv_time, DateUtils.dateString(entity.getCreateDate()));
        holder.setText(R.id.tv_type, entity.getName());
        holder.setText(R.id.tv_tilte, entity.getTitle());
        holder.getTextView(R.id.tv_cotent).setText(SmileUtils.getSmiledText(context, entity.getContent()), TextView.BufferType.SPANNABLE);
        holder.setText(R.id.tv_zan, entity.getLikeCount());
        holder.setText(R.id.tv_pilun, entity.getReplyCount());

        TextView tv_vip = holder.getTextView(R.id.tv_vip);
        // The VIP badge is shown only when the level is non-empty, as VIP followed by the level.
        if (!TextUtils.isEmpty(entity.getLevel())) {
            tv_vip.setVisibility(View.VISIBLE);
            tv_vip.setText("VIP" + entity.getLevel());
        } else {
            tv_vip.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_see, entity.getLookCount());
        // Glide falls back to the default head drawable when the avatar fails to load.
        Glide.with(context).load(entity.getHeadImgUrlPath()).error(R.drawable.error_head).into(holder.getImageView(R.id.img_icon));

    }
}
