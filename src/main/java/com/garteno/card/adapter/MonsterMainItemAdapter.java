/*
 * Binds second-level category names into a grid and tracks which cells are selected as a list of
 * positions. updatePosi toggles one position and rebinds every cell, and convert paints selected
 * cells with the kuang1 background and all others with kuang6.
 */
package com.garteno.card.adapter;

import android.content.Context;

import com.garteno.card.R;
import com.garteno.card.entity.MonsterListDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MonsterMainItemAdapter extends BaseRecylerAdapter<MonsterListDataBean.CardCategoryTwoBean> {

    /**
     * Selected cell positions, unordered and without duplicates, because updatePosi removes a
     * position instead of adding it twice.
     */
    private List<Integer> posiList = new ArrayList<>();


    private int[] drawables = {R.drawable.kuang1, R.drawable.kuang2, R.drawable.kuang3, R.drawable.kuang4, R.drawable.kuang5};

    public MonsterMainItemAdapter(Context context, List<MonsterListDataBean.CardCategoryTwoBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        MonsterListDataBean.CardCategoryTwoBean bean = mDatas.get(position);
        holder.setText(R.id.tv_name, bean.getName());
        // Both branches set a background, so a recycled cell never keeps the highlight of the
        // position it showed before.
        if (posiList.contains(position)) {
            holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.kuang1);
        } else {
            holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.kuang6);
        }
    }

    public void updatePosi(int selectPosi) {
        if (posiList.contains(selectPosi)) {
            // Boxing forces List.remove(Object), which removes the value; remove(int) would treat
            // it as an index, e.g. with the list [3] and selectPosi 3 it would throw instead of
            // deselecting.
            posiList.remove(new Integer(selectPosi));
        } else {
            posiList.add(selectPosi);
        }
        // Rebinds every cell, not just the toggled one, so convert repaints all backgrounds from
        // posiList.
        notifyDataSetChanged();
    }
}
