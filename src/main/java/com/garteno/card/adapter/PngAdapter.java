/*
 * Shows a list of image URLs, each with a delete icon. Tapping the icon reports the row position
 * to a registered OnDelListener. The adapter changes neither its data nor its display, so the
 * caller has to remove the item and refresh the list.
 */
package com.garteno.card.adapter;

import android.content.Context;
import android.view.View;

import com.garteno.card.R;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class PngAdapter extends BaseRecylerAdapter<String> {

    public PngAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        holder.setImageByUrlCir10(context, R.id.img, mDatas.get(position));
        // A new listener is set on each bind, so a recycled row reports the position it was last
        // bound to. With no listener set, the tap does nothing.
        holder.getImageView(R.id.img_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDelListener != null) {
                    onDelListener.onDel(position);
                }
            }
        });
    }

    /************************************** Inner Methods *****************************************/
    OnDelListener onDelListener;

    public void setOnDelListener(OnDelListener onDelListener) {
        this.onDelListener = onDelListener;
    }

    /**
     * Callback for a delete tap; it receives the position captured when the row was bound.
     */
    public interface OnDelListener {
        void onDel(int position);
    }

}
