/*
 * Pages through a fixed list of ready-made views, adding a view to the pager when its page is
 * created and removing it when the page is destroyed; each page's key is the view itself.
 */
package com.garteno.card.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 引导页：每个 View 一页
 */
public class MyViewPagerAdapter extends PagerAdapter {
    private List<View> mViews;

    public MyViewPagerAdapter(Context context, List<View> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the view as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // addView throws if the view already has a parent, so each list entry must be detached
        // before its page is created.
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
