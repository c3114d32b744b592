package in.srain.cube.views.ptr;

import android.view.View;

/**
 * Stand-in for the refresh/load-more handler of the pull-to-refresh fork the app was built on
 * (not served; ultra-ptr 1.0.11 has no load-more): PtrFrameLayout calls onRefreshBegin when pulled
 * down (if checkCanDoRefresh allows) and onLoadMoreBegin when pulled up at the end of its content;
 * refreshComplete() ends either.
 */
public abstract class PtrDefaultHandler2 {

    /** By default a pull may start a refresh while the content is scrolled to its top. */
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }

    public abstract void onRefreshBegin(PtrFrameLayout frame);

    public abstract void onLoadMoreBegin(PtrFrameLayout frame);
}
