/*
 * Search entry for news: two tabs show popular searches and the saved history, and pressing Enter
 * runs the search. History is a list of query strings stored with Paper under "News_Search". It is
 * loaded in initView, given to the history tab, and then rewritten with the new query before the
 * result screen opens and this screen closes.
 */
package com.garteno.card.ui.mine.activity.news;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.adapter.PageViewPagerAdapter;
import com.garteno.card.ui.mine.fragment.news.SearchHistoryFragment;
import com.garteno.card.ui.mine.fragment.news.SearchHotFragent;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.util.TabUtil;
import com.qinq.library.util.ToastUtils;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯搜索
 */
public class SearchActivity extends BaseActivity {
    SearchHotFragent searchHotFragent;
    SearchHistoryFragment searchHistoryFragment;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    List<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles match the order in which setupViewPager adds fragments: popular, then history.
     */
    String[] mTitles = {"热门搜索", "历史记录"};
    /**
     * Holds at most ten past queries, oldest first.
     */
    List<String> history = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_new_search);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        searchHotFragent = new SearchHotFragent();
        searchHistoryFragment = new SearchHistoryFragment();
        history = Paper.book().read("News_Search");
        // When nothing is stored or the stored list is empty, a fresh list is used, so search can
        // always append to it.
        if (history == null || history.size() == 0) {
            history = new ArrayList<>();
        }
        searchHistoryFragment.setList(history);
        setupViewPager();

    }

    private void setupViewPager() {
        mFragments.add(searchHotFragent);
        mFragments.add(searchHistoryFragment);
        PageViewPagerAdapter adapter = new PageViewPagerAdapter(mContext, getSupportFragmentManager(), mFragments, mTitles);

        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);
        TabUtil.setIndicator(tabs, 40, 40);
    }

    @Override
    public void bindEvent() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key's release runs the search, so one press searches once.
                // Returning false lets the key event continue to normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        search();
                    }
                    return false;
                }
                return false;
            }
        });
    }

    private void search() {
        //隐藏软件盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Text of only spaces passes this check. History stores the text as typed, while the title
        // passed to the results screen is trimmed.
        if (etSearch.getText().toString().equals("")) {
            ToastUtils.show("请输入搜索内容");
        } else {
            Paper.book().delete("News_Search");
            // At ten entries the oldest is dropped before adding, so the list goes from ten to
            // nine and back to ten.
            if (history.size() >= 10) {
                history.remove(0);
            }
            history.add(etSearch.getText().toString());
            // The whole list is rewritten, so the stored history matches memory before the screen
            // is finished.
            Paper.book().write("News_Search", history);
            searchHistoryFragment.setList(history);
            Bundle bundle = new Bundle();
            bundle.putString("title", etSearch.getText().toString().trim());
            skipAct(SearchResultActivity.class, bundle);
            // Closing here means going back from the results skips the search screen.
            finish();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
