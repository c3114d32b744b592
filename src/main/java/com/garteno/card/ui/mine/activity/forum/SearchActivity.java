/*
 * Search screen with a hot-searches tab and a history tab. Pressing Enter saves the query to a
 * history list stored by Paper under "News_Forum" and opens SearchResultActivity with the query as
 * "title". initView loads the history before building the pager so the history tab shows saved
 * entries. search updates that same list, writes it back, and closes this screen.
 */
package com.garteno.card.ui.mine.activity.forum;

import android.app.Activity;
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
import com.garteno.card.ui.mine.fragment.forum.SearchHistoryFragment;
import com.garteno.card.ui.mine.fragment.forum.SearchHotFragent;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.util.TabUtil;
import com.qinq.library.util.ToastUtils;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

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
     * Tab titles, in the same order as the fragments are added in setupViewPager.
     */
    String[] mTitles = {"热门搜索", "历史记录"};
    SearchHotFragent searchHotFragent;
    SearchHistoryFragment searchHistoryFragment;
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

        // Paper returns null when the key has never been written; that case is replaced with an
        // empty list below.
        history = Paper.book().read("News_Forum");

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
        // Sets the tab indicator's margins to 40 on both sides.
        TabUtil.setIndicator(tabs, 40, 40);
    }

    @Override
    public void bindEvent() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter produces both a down and an up event; search runs only on the up event, so
                // each press runs it once. Returning false leaves the event unconsumed.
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
        InputMethodManager manager = ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE));
        // The keyboard is hidden before the input is checked, so it also closes when the field is
        // empty.
        manager.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        if (etSearch.getText().toString().trim().equals("")) {
            ToastUtils.show("请输入搜索内容");
        } else {
            // The stored list is deleted and then written again whole with the new entry.
            Paper.book().delete("News_Forum");
            // The history is capped at ten entries. For example, with 10 entries the oldest at
            // index 0 is removed and the new one appended, leaving 10. Repeats are not checked, so
            // the same query adds a new entry each time.
            if (history.size() >= 10) {
                history.remove(0);
            }
            history.add(etSearch.getText().toString().trim());
            Paper.book().write("News_Forum", history);
            searchHistoryFragment.setList(history);
            Bundle bundle = new Bundle();
            bundle.putString("title", etSearch.getText().toString().trim());
            skipAct(SearchResultActivity.class, bundle);
            // Closing here means pressing back on the results screen skips this search screen.
            finish();
        }

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
