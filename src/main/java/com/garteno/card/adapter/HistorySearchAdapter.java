/*
 * Shows search history strings, one per row, each with a delete icon. A tap on the icon reports
 * the row position to an optional OnDelClick listener, and removing the entry and refreshing the
 * list are left to that listener.
 */
package com.garteno.card.adapter;

import android.content.Context;
import android.view.View;

import com.garteno.card.R;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class HistorySearchAdapter extends BaseRecylerAdapter<String> {

    OnDelClick onDelClick;

    public OnDelClick getOnDelClick() {
        return onDelClick;
    }

    public void setOnDelClick(OnDelClick onDelClick) {
        this.onDelClick = onDelClick;
    }

    public HistorySearchAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        final String data = mDatas.get(position);
        holder.setText(R.id.tv_name, data);

        holder.getImageView(R.id.img_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDelClick!=null){
                    // The position is the one captured when the row was bound. Nothing happens if
                    // no listener is set.
                    onDelClick.onDelClick(position);
                }
            }
        });
    }

    public interface OnDelClick {
        void onDelClick(int position);
    }

}
