/*
 * Lists reward names prefixed with "+" and highlights one row. The row whose index equals
 * selectPosi gets the bg_button_16 background and every other row gets bg_tv_15. selectPosi starts
 * at -1, so no row is highlighted until setSelectPosi is called.
 */
package com.garteno.card.adapter;

import android.content.Context;

import com.garteno.card.R;
import com.garteno.card.entity.RewardDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 奖励
 */
public class PopAwardAdapter extends BaseRecylerAdapter<RewardDataBean.RewardBean> {


    public PopAwardAdapter(Context context, List<RewardDataBean.RewardBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        RewardDataBean.RewardBean entity = mDatas.get(position);
        holder.setText(R.id.tv_name, "+" + entity.getName());
        // Both branches set a background, so a recycled row never keeps the highlight from its
        // previous position.
        if (position == selectPosi) {
            holder.getLinearLayout(R.id.ll_content).setBackgroundResource(R.drawable.bg_button_16);
        } else {
            holder.getLinearLayout(R.id.ll_content).setBackgroundResource(R.drawable.bg_tv_15);
        }

    }


    /************************************** Inner Methods *****************************************/

    private int selectPosi = -1;

    /**
     * Only stores the index. The caller must notify the adapter for the highlight to move.
     */
    public void setSelectPosi(int selectPosi) {
        this.selectPosi = selectPosi;
    }

    public int getSelectPosi() {
        return selectPosi;
    }

}
