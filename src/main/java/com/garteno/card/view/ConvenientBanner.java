/*
 * A FrameLayout with a full-size ViewPager and a row of indicator dots overlaid at the bottom.
 * setPages installs an adapter that builds each page through a new Holder, and it rebuilds the
 * dots if indicator images were set earlier. setPageIndicator creates one dot per current page, so
 * dots appear whichever of the two is called first. Page changes refresh the dot images.
 * Auto-turning is a Runnable that reposts itself on this view's queue; startTurning starts it and
 * stopTurning cancels it.
 */
package com.garteno.card.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager 翻页，每页由 Holder 生成；可自动翻页，可带圆点指示器
 */
public class ConvenientBanner extends FrameLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private List<ImageView> dots = new ArrayList<>();
    /**
     * Two drawable ids: index 0 for an unselected dot, index 1 for the selected one. Null until
     * setPageIndicator is called.
     */
    private int[] indicatorIds;
    /**
     * When false, auto-turning stops at the last page instead of wrapping back to the first.
     */
    private boolean canLoop = true;
    private long turningTime;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            int next = viewPager.getCurrentItem() + 1;
            // Example with 3 pages: from item 1, next is 2, so it scrolls smoothly to 2. From item
            // 2, next is 3; with canLoop it jumps to 3 % 3 = 0 without animation, and without
            // canLoop it stays. The count > 1 test also keeps the modulo away from zero.
            if (count > 1 && (next < count || canLoop)) {
                viewPager.setCurrentItem(next % count, next < count);
            }
            // Reposts even when no page turned, so the timer keeps running until stopTurning.
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        // 10dp converted to pixels for the current screen density.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        indicatorLayout.setPadding(padding, padding, padding, padding);
        addView(indicatorLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Fires only on page changes; the initial dot state comes from the updateIndicator call in
        // setPageIndicator.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public <T> ConvenientBanner setPages(final CBViewHolderCreator<? extends Holder<T>> holderCreator, final List<T> datas) {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each instantiated page gets a new holder; holders are never reused.
                Holder<T> holder = holderCreator.createHolder();
                View view = holder.createView(container.getContext());
                holder.UpdateUI(container.getContext(), position, datas.get(position));
                container.addView(view);
                // The page view itself is the key object, matching the identity test in
                // isViewFromObject.
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Rebuilds the dots for the new page count when indicator ids were supplied before the
        // pages.
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds);
        }
        return this;
    }

    //指示器圆点：[0] 未选中，[1] 选中
    public ConvenientBanner setPageIndicator(int[] pageIndicatorIds) {
        indicatorIds = pageIndicatorIds;
        indicatorLayout.removeAllViews();
        dots.clear();
        // With no adapter yet, no dots are created, but the ids are kept so setPages can build
        // them later.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            // Padding is in raw pixels, not dp.
            dot.setPadding(5, 0, 5, 0);
            indicatorLayout.addView(dot);
            dots.add(dot);
        }
        updateIndicator();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        int gravity = align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicatorLayout.getLayoutParams()).gravity = Gravity.BOTTOM | gravity;
        indicatorLayout.requestLayout();
        return this;
    }

    public ConvenientBanner setPageTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
        return this;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    //自动翻页，每 autoTurningTime 毫秒翻一页
    public void startTurning(long autoTurningTime) {
        // Cancelling first stops repeated calls from stacking several timers.
        stopTurning();
        turningTime = autoTurningTime;
        postDelayed(turnTask, autoTurningTime);
    }

    public void stopTurning() {
        removeCallbacks(turnTask);
    }

    private void updateIndicator() {
        for (int i = 0; i < dots.size(); i++) {
            // Only the dot whose index equals the current item gets image 1. indicatorIds is
            // non-null here whenever dots exist, because dots are only added by setPageIndicator
            // after it assigns the ids.
            dots.get(i).setImageResource(indicatorIds[i == viewPager.getCurrentItem() ? 1 : 0]);
        }
    }
}
