/*
 * Grid layout manager that reports it cannot scroll vertically, so vertical drags are left to an
 * enclosing scrolling parent.
 */
package com.qinq.library.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌在可滚动布局里的网格：显示全部项，自己不滚动，由外层滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
