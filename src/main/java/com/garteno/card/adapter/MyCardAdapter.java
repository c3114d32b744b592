/*
 * Lists the user's card groups with name, card count and creation date, and in edit mode shows a
 * checkbox on each row. setEdit switches the mode and rebinds every row, while the checked state
 * is read from each bean's isCheck flag on every bind.
 */
package com.garteno.card.adapter;

import android.content.Context;
import android.view.View;

import com.garteno.card.R;
import com.garteno.card.entity.MyCardDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

//我的卡组
public class MyCardAdapter extends BaseRecylerAdapter<MyCardDataBean.MyCardBean> {
    /**
     * Off by default, so checkboxes stay hidden until setEdit(true).
     */
    private boolean isEdit = false;

    public MyCardAdapter(Context context, List<MyCardDataBean.MyCardBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Rebinds every visible row so the checkbox visibility follows the new mode at once.
        notifyDataSetChanged();
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        MyCardDataBean.MyCardBean entity = mDatas.get(position);
        holder.setText(R.id.tv_name, entity.getGroupName());
        holder.setText(R.id.tv_num, entity.getCardCount());
        holder.setText(R.id.tvtime, entity.getCreatDate());
        if (isEdit) {
            holder.getCheckBox(R.id.checkbox).setVisibility(View.VISIBLE);
        } else {
            holder.getCheckBox(R.id.checkbox).setVisibility(View.GONE);
        }

        // Both states are set explicitly because a recycled row's checkbox still holds the state
        // of the group it showed before.
        if (entity.isCheck()) {
            holder.getCheckBox(R.id.checkbox).setChecked(true);
        } else {
            holder.getCheckBox(R.id.checkbox).setChecked(false);
        }
    }
}
