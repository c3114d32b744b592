package com.garteno.card.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class PageViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mLists;
    private String[] mTitles;


    public PageViewPagerAdapter(Context context, FragmentManager fm, List<Fragment> array, String[] mTitles) {
        super(fm);
        this.mLists = array;
        this.mTitles = mTitles;
    }

    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }


}
