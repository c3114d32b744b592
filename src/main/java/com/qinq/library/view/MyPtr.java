/*
 * Pull-to-refresh frame that, once given a ViewPager, declines to intercept touches while that
 * pager sits between pages, leaving the swipe to the pager.
 */
package com.qinq.library.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 下拉刷新、上拉加载的控件；setViewPager 后，里面的轮播图翻页到一半时不触发下拉
 */
public class MyPtr extends PtrClassicFrameLayout {

    private ViewPager viewPager;

    public MyPtr(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // scrollX is a whole multiple of the width only when a page is settled; width 1080 and
        // scrollX 540 leave 540, so interception is skipped, and a zero width is excluded so the
        // modulo never divides by zero.
        if (viewPager != null && viewPager.getWidth() > 0 && viewPager.getScrollX() % viewPager.getWidth() != 0) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
