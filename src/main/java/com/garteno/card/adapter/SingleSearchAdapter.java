/*
 * Renders single-search filter tags whose look depends on a type code and a checked flag. A
 * checked tag gets a background specific to its type and white text. An unchecked tag gets the
 * shared kuang6 background and grey text. The tag text is the entity's name.
 */
package com.garteno.card.adapter;

import android.content.Context;
import android.graphics.Color;

import com.garteno.card.R;
import com.garteno.card.entity.SingleSearchEntity;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 单项搜索
 */
public class SingleSearchAdapter extends BaseRecylerAdapter<SingleSearchEntity> {


    public SingleSearchAdapter(Context context, List<SingleSearchEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {

        // Each of types 1 to 5 has its own checked background: 1 uses kuang5, 2 uses kuang3, 3
        // uses biaoqian, 4 uses kuang4 and 5 uses kuang2; for example, a checked type-3 tag shows
        // biaoqian. Any other type falls through the switch without setting a background, so the
        // view keeps whatever a recycled row last set.
        switch (mDatas.get(position).getType()) {
            case 1:
                if (mDatas.get(position).getIscheck()) {
                    holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.kuang5);
                } else {
                    holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.kuang6);
                }
                break;
            case 2:
                if (mDatas.get(position).getIscheck()) {
                    holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.kuang3);
                } else {
                    holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.kuang6);
                }
                break;
            case 3:
                if (mDatas.get(position).getIscheck()) {
                    holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.biaoqian);
                } else {
                    holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.kuang6);
                }
                break;
            case 4:
                if (mDatas.get(position).getIscheck()) {
                    holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.kuang4);
                } else {
                    holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.kuang6);
                }
                break;
            case 5:
                if (mDatas.get(position).getIscheck()) {
                    holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.kuang2);
                } else {
                    holder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.kuang6);
                }
                break;
        }

        // The text colour is chosen outside the switch, so tags of any type, including unmatched
        // ones, still show white text when checked and grey text otherwise.
        if (mDatas.get(position).getIscheck()) {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#ffffff"));
        } else {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#9396a4"));

        }
        holder.setText(R.id.tv_name, mDatas.get(position).getName());


    }

}
