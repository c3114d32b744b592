/*
 * Binds replies to rows showing the reply text with emoticons, the replier's name, VIP badge,
 * time, section name and post title. Below that is a quoted line for what was answered: the post
 * itself when the reply has no target comment, otherwise the current user's own comment. The
 * comment and report buttons both forward to one shared OnClick callback, which tells them apart
 * by view id.
 */
package com.garteno.card.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garteno.card.R;
import com.garteno.card.entity.PostDetailDataBean;
import com.garteno.card.uitl.SmileUtils;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;
import com.qinq.library.util.DateUtils;
import com.qinq.library.util.SpanUtils;

import java.util.List;

public class MessageReplyAdapter extends BaseRecylerAdapter<PostDetailDataBean.PostDetailBean> {

    AddressManageAdapter.OnClick onClick;

    public AddressManageAdapter.OnClick getOnClick() {
        return onClick;
    }
    public void setOnClick(AddressManageAdapter.OnClick onClick) {
        this.onClick = onClick;
    }

    public MessageReplyAdapter(Context context, List<PostDetailDataBean.PostDetailBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        PostDetailDataBean.PostDetailBean entity = mDatas.get(position);

        // The reply prefix is added only when there is content; otherwise the text is set to an
        // empty string.
        if (!TextUtils.isEmpty(entity.getContent())) {
            holder.getTextView(R.id.tv_content).setText(SmileUtils.getSmiledText(context, "回复您：" + entity.getContent()), TextView.BufferType.SPANNABLE);

        } else {
            holder.setText(R.id.tv_content, "");
        }
        holder.setText(R.id.tv_name, entity.getNickName());
        TextView tv_vip = holder.getTextView(R.id.tv_vip);
        if (!TextUtils.isEmpty(entity.getLevel())) {
            tv_vip.setVisibility(View.VISIBLE);
            tv_vip.setText("VIP" + entity.getLevel());
        } else {
            tv_vip.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_time,DateUtils.dateString(entity.getCreateDate()));
        holder.setText(R.id.tv_type, entity.getName());
        holder.setText(R.id.tv_re_name, entity.getTitle());
        // This colour is used for the names in the quoted line.
        int color= Color.parseColor("#16c0e3");
        // No target comment id means the reply answered the post, so the quote is the post author
        // and post text. Otherwise the quote reads me, reply, target name, then the target text,
        // with the colour set right after each name segment.
        if (TextUtils.isEmpty(entity.getToPostCommentId())){
            holder.getTextView( R.id.tv_re).setText(new SpanUtils()

                    .append(entity.getPostNickName()).setForegroundColor(color)
                    .append(": "+entity.getPostContent()).create()
            );
        }else {
            holder.getTextView( R.id.tv_re).setText(new SpanUtils()
                    .append("我").setForegroundColor(color)
                    .append(" 回复 ")
                    .append(entity.getToNickName()).setForegroundColor(color)
                    .append(": "+entity.getToContent()).create()
            );
        }

        holder.setImageByUrl(context,R.id.img_icon, entity.getHeadImgUrlPath());

        holder.getTextView(R.id.tv_pilun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick!=null){
                    // Passing the view id lets one handler serve both this button and the report
                    // button.
                    onClick.onClick(R.id.tv_pilun,position);
                }
            }
        });

        holder.getTextView(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick!=null){
                    onClick.onClick(R.id.tv_report,position);
                }
            }
        });

    }

}
