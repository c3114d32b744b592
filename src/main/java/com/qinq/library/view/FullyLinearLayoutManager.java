/*
 * Linear layout manager that reports it cannot scroll vertically, so vertical drags go to an
 * enclosing scrolling parent.
 */
package com.qinq.library.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在可滚动布局里的列表：显示全部项，自己不滚动，由外层滚动
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
