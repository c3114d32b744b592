/*
 * Binds comment rows: the nickname, a VIP tag shown only when a level is present, a formatted
 * time, and content with emoticons rendered through SmileUtils. The avatar falls back to
 * error_head when loading fails. Tapping the report view opens ReportActivity with type "20" and
 * this comment's id under "informationCommentId".
 */
package com.garteno.card.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garteno.card.R;
import com.garteno.card.entity.CommentDataBean;
import com.garteno.card.ui.mine.activity.forum.ReportActivity;
import com.garteno.card.uitl.SmileUtils;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;
import com.qinq.library.util.DateUtils;

import java.util.List;

public class CommentAdapter extends BaseRecylerAdapter<CommentDataBean.CommentBean> {


    public CommentAdapter(Context context, List<CommentDataBean.CommentBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
         final CommentDataBean.CommentBean entity = mDatas.get(position);
        holder.setText(R.id.tv_name,entity.getNickName());
        TextView tv_vip = holder.getTextView(R.id.tv_vip);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the tag with GONE and
        // frees its space.
        if(!TextUtils.isEmpty(entity.getLevel())){
            tv_vip.setVisibility(View.VISIBLE);
            tv_vip.setText("VIP"+entity.getLevel());
        }else{
            tv_vip.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_time, DateUtils.dateString(entity.getCreateDate()));
        // The SPANNABLE buffer type keeps the emoticon spans from getSmiledText in the displayed
        // text.
        holder.getTextView(R.id.tv_cotent).setText(SmileUtils.getSmiledText(context,entity.getContent()), TextView.BufferType.SPANNABLE);

        Glide.with(context).load(entity.getHeadImgUrlPath()).error(R.drawable.error_head).into(holder.getImageView(R.id.img_icon));

        holder.getTextView(R.id.tv_jubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entity captured at bind time supplies the id, so the report targets the
                // comment this row was bound to.
                Intent intent = new Intent(context, ReportActivity.class);
                intent.putExtra("type","20");
                intent.putExtra("informationCommentId",entity.getId());
                context.startActivity(intent);
            }
        });

    }


}
