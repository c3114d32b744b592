/*
 * Shows the user's orders as seven tabbed pages, one OrderFragment per status filter, and keeps
 * the visible page fresh. setupViewPager gives each fragment a status value equal to its tab
 * position. Selecting a page and resuming the screen both call refreshData on the current
 * fragment. An OrderChangeEvent posted on EventBus moves the pager to the page it names.
 */
package com.garteno.card.ui.mine.activity.shop;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.garteno.card.R;
import com.garteno.card.adapter.PageViewPagerAdapter;
import com.garteno.card.ui.mine.fragment.shop.OrderFragment;
import com.qinq.library.base.BaseActivity;

import event.OrderChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单
 */
public class OrderActivity extends BaseActivity {


    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab order matters: each title's index becomes the orderStatus argument of its fragment, so
     * reordering the titles changes which status value each tab's fragment receives.
     */
    String[] mTitles = new String[]{"全部", "待付款", "待发货", "待收货", "待评价", "已完成", "已取消"};
    private int selectPosi = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_order);
        // EventBus注册
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void receivePayEvent(OrderChangeEvent event) {
        String page = event.getPage();
        // The event's page must be a decimal tab index from 0 to 6. For example, "4" selects the
        // fifth tab, whose fragment was given orderStatus "4".
        viewpager.setCurrentItem(Integer.parseInt(page));
    }

    @Override
    public void initView() {
        setBack();
        setTitle("我的订单");
        setupViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The refresh runs 300 ms later on the tab held in selectPosi, which starts at 0 and
        // otherwise holds the last page selected.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((OrderFragment) mFragments.get(selectPosi)).refreshData();
            }
        }, 300);
    }

    @Override
    public void bindEvent() {

    }

    private void setupViewPager() {
        for (int i = 0; i < mTitles.length; i++) {
            OrderFragment orderFragment = new OrderFragment();
            Bundle bundle = new Bundle();
            // i + "" turns the loop index into the string status, from "0" for the first title to
            // "6" for the last.
            bundle.putString("orderStatus", i + "");
            orderFragment.setArguments(bundle);
            mFragments.add(orderFragment);
        }
        PageViewPagerAdapter adapter = new PageViewPagerAdapter(mContext,
                getSupportFragmentManager(), mFragments, mTitles);
        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recording the position here lets onResume refresh the same tab later.
                selectPosi = position;
                ((OrderFragment) mFragments.get(position)).refreshData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
