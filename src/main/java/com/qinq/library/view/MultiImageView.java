/*
 * Builds a vertical stack of rows, each a horizontal LinearLayout holding up to COLUMNS square
 * images that Glide loads from the given URLs. setList rebuilds the whole view each time. Each
 * image's click reports its index in the list to the listener. The listener field is read at click
 * time, so setOnItemClickListener may be called before or after setList.
 */
package com.qinq.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 多图九宫格：每行三张，点击回调图片的下标
 */
public class MultiImageView extends LinearLayout {

    private static final int COLUMNS = 3;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setList(List<String> urls) {
        // Clears rows from any earlier call so repeated calls replace the images instead of
        // appending; an empty list leaves the view empty, and urls must not be null.
        removeAllViews();
        // 100dp tiles with 4dp gaps converted to pixels; at density 2.0 this gives 200px squares
        // with 8px right and bottom margins.
        int size = (int) (100 * getResources().getDisplayMetrics().density);
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < urls.size(); i++) {
            // Indexes 0, 3, 6 and so on start a new row, so 5 URLs give rows of 3 and 2; row is
            // never null below because index 0 always creates one.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(0, 0, gap, gap);
            row.addView(image, params);
            Glide.with(getContext()).load(urls.get(i)).into(image);
            // Final copy of the loop index for the click listener to capture.
            final int position = i;
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }
}
