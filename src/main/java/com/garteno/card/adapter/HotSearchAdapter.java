/*
 * Shows each hot search entry as a single text row holding its name, with no click handling
 * attached here.
 */
package com.garteno.card.adapter;

import android.content.Context;

import com.garteno.card.R;
import com.garteno.card.entity.HotDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class HotSearchAdapter extends BaseRecylerAdapter<HotDataBean.HotBean> {

    public HotSearchAdapter(Context context, List<HotDataBean.HotBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
       final HotDataBean.HotBean data = mDatas.get(position);
        holder.setText(R.id.text, data.getName());
    }


}
