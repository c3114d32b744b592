/*
 * Lists system messages with their title and date, styling each row by its read flag: unread rows
 * get one icon and pair of text colours, read rows another.
 */
package com.garteno.card.adapter;

import android.content.Context;
import android.graphics.Color;

import com.garteno.card.R;
import com.garteno.card.entity.SystemMsgDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class MessageAdapter extends BaseRecylerAdapter<SystemMsgDataBean.SystemMsgBean> {
    public MessageAdapter(Context context, List<SystemMsgDataBean.SystemMsgBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        final SystemMsgDataBean.SystemMsgBean entity = mDatas.get(position);

        // Only a flag of 0 counts as unread; any other value, null included, takes the read
        // styling. Both branches set the icon and both colours, so a row's look depends only on
        // its own message.
        if ("0".equals(entity.getIsRead())){
            holder.getImageView(R.id.img_icon).setImageResource(R.drawable.mess);
            holder.getTextView(R.id.tv_name).setTextColor( Color.parseColor("#FF444A66"));
            holder.getTextView(R.id.tv_time).setTextColor(Color.parseColor("#FFB4B6C1"));

        }else {
            holder.getImageView(R.id.img_icon).setImageResource(R.drawable.mess_off);
            holder.getTextView(R.id.tv_name).setTextColor( Color.parseColor("#a2a5b3"));
            holder.getTextView(R.id.tv_time).setTextColor(Color.parseColor("#dadbe0"));

        }
        holder.setText(R.id.tv_name,entity.getTitle());
        holder.setText(R.id.tv_time, entity.getCreateDate());
    }
}
