/*
 * Binds daily-task rows: a content line built from name, statistics and content, and a reward line
 * prefixed with a plus sign.
 */
package com.garteno.card.adapter;

import android.content.Context;

import com.garteno.card.R;
import com.garteno.card.entity.MyDayDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 我的日常
 */

public class MyDayAdapter extends BaseRecylerAdapter<MyDayDataBean.MyDayBean>{

    public MyDayAdapter(Context context, List<MyDayDataBean.MyDayBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        MyDayDataBean.MyDayBean entity = mDatas.get(position);
        // Concatenates name(statistics/content); for example name "A", statistics 1 and content 3
        // give "A(1/3)".
        holder.setText(R.id.tv_content,entity.getName()+"("+entity.getStatistics()+"/"+entity.getContent()+")");
        // Prefixes the rule value with "+", so a rule of 5 shows as "+5".
        holder.setText(R.id.tv_num,"+"+entity.getRule());
    }
}
