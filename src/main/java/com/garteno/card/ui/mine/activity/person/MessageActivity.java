/*
 * Hosts three message tabs as fragments in a ViewPager linked to a TabLayout: sent posts, received
 * replies and system notices. initView creates the fragments. setupViewPager then adds them in the
 * same order as mTitles, so the fragment at each position gets the title at that position.
 */
package com.garteno.card.ui.mine.activity.person;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.card.R;
import com.garteno.card.adapter.PageViewPagerAdapter;
import com.garteno.card.ui.mine.fragment.person.MessageFragment;
import com.garteno.card.ui.mine.fragment.person.MessageReplyFragment;
import com.garteno.card.ui.mine.fragment.person.MessageSendFragment;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.util.TabUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 */
public class MessageActivity extends BaseActivity {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    List<Fragment> mFragments = new ArrayList<>();
    //我的发帖、收到的回帖、系统通知
    String[] mTitles = {"我的发帖", "收到的回帖", "系统通知"};
    MessageSendFragment messageSendFragment;
    MessageReplyFragment messageReplyFragment;
    MessageFragment messageFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_message);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setBack();
        setTitle("消息");
        messageSendFragment = new MessageSendFragment();
        messageReplyFragment = new MessageReplyFragment();
        messageFragment = new MessageFragment();
        setupViewPager();
    }

    private void setupViewPager() {

        // setupViewPager runs once from initView; calling it again would append the fragments to
        // mFragments a second time.
        mFragments.add(messageSendFragment);
        mFragments.add(messageReplyFragment);
        mFragments.add(messageFragment);
        PageViewPagerAdapter adapter = new PageViewPagerAdapter(mContext, getSupportFragmentManager(), mFragments, mTitles);
        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);
        TabUtil.setIndicator(tabs, 15, 15);
    }


    @Override
    public void bindEvent() {

    }
}
