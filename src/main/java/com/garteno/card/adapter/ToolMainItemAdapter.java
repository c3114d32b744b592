/*
 * Binds one tool entry per list row, loading its image from the entry's URL and showing its name,
 * while the base adapter holds the list and creates the rows.
 */
package com.garteno.card.adapter;

import android.content.Context;

import com.garteno.card.R;
import com.garteno.card.entity.ToolMainDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 工具箱主界面：一个游戏下的工具，图标和名称
 */
public class ToolMainItemAdapter extends BaseRecylerAdapter<ToolMainDataBean.CardGameToolListBean> {

    public ToolMainItemAdapter(Context context, List<ToolMainDataBean.CardGameToolListBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // The layout passed as layoutId must contain views with the ids img and tv_name, or these
        // binds have no target.
        ToolMainDataBean.CardGameToolListBean bean = mDatas.get(position);
        holder.setImageByUrl(context, R.id.img, bean.getImgUrlPath());
        holder.setText(R.id.tv_name, bean.getName());
    }
}
