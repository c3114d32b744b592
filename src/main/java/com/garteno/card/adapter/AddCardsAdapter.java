/*
 * Binds each card group entry into a list row, showing its attribute and card name and, unless
 * both counts are "0", its main and secondary counts. A tap on the row's change view reports the
 * row position to the listener registered through setOnAddClick; with no listener set, the tap
 * does nothing.
 */
package com.garteno.card.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.garteno.card.R;
import com.garteno.card.entity.CardGroupResultDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class AddCardsAdapter extends BaseRecylerAdapter<CardGroupResultDataBean.CardGroupResultBean> {


    public AddCardsAdapter(Context context, List<CardGroupResultDataBean.CardGroupResultBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void convert(MyRecylerViewHolder holder, final int position) {
        CardGroupResultDataBean.CardGroupResultBean entity = mDatas.get(position);

        LinearLayout ll_type = holder.getLinearLayout(R.id.ll_type);
        // INVISIBLE rather than GONE keeps the count area's space, so rows with hidden counts keep
        // the same height as the others.
        if("0".equals(entity.getNumMain())&&"0".equals(entity.getNumExtra())){//主卡和副卡数量都为0时隐藏
            ll_type.setVisibility(View.INVISIBLE);
        }else{
            ll_type.setVisibility(View.VISIBLE);
            // Card type "1" labels the main count as 主卡; any other value, including null, labels
            // the same main count as 额外卡.
            if("1".equals(entity.getCardType())){
                holder.setText(R.id.tv_type1,"主卡:"+entity.getNumMain());
            }else{
                holder.setText(R.id.tv_type1,"额外卡:"+entity.getNumMain());
            }
            holder.setText(R.id.tv_type2,"副卡:"+entity.getNumExtra());
        }
        holder.setText(R.id.tv_type,entity.getAttrName());
        holder.setText(R.id.tv_name,entity.getCardName());
        holder.getTextView(R.id.tv_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when this row was bound.
                if (onAddClick != null)
                    onAddClick.onAddClick(position);
            }
        });

    }

    public interface OnAddClick{
        void onAddClick(int position);
    }

    /**
     * Set through setOnAddClick; it may stay null, which the click handler checks.
     */
    private OnAddClick onAddClick;

    public void setOnAddClick(OnAddClick onAddClick) {
        this.onAddClick = onAddClick;
    }
}
