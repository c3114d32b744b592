/*
 * Supplies a ViewPager with a fixed list of fragments and the tab titles at matching indexes. The
 * page count comes only from the fragment list.
 */
package com.garteno.card.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class PageViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Page count and page order both come from this list.
     */
    private List<Fragment> mFragments;
    /**
     * Read by index in getPageTitle, so it needs at least as many entries as there are fragments
     * or that call throws ArrayIndexOutOfBoundsException.
     */
    private String[] mTitles;


    public PageViewPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance; FragmentPagerAdapter calls this only when it has no
        // fragment yet for that position.
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }


}
