/*
 * Hosts a search box above two tabs, one holding SearchMonsterFragment and one holding
 * SearchMagicFragment. The integer "type" extra from the launching intent is passed to both
 * fragments as an argument. Every change in the search box is pushed to both fragments through
 * setContent. When the activity started with request code 101 returns RESULT_OK with data, this
 * screen passes that data on as its own result and closes.
 */
package com.garteno.card.ui.mine.activity.tool;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.adapter.PageViewPagerAdapter;
import com.garteno.card.ui.mine.fragment.tool.SearchMagicFragment;
import com.garteno.card.ui.mine.fragment.tool.SearchMonsterFragment;
import com.qinq.library.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SingleSearchActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_pock)
    ImageView ivPock;
    @BindView(R.id.fl_title)
    LinearLayout flTitle;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Stays 0 when the launching intent carries no "type" extra.
     */
    int type = 0;

    SearchMonsterFragment searchMonsterFragment;
    SearchMagicFragment searchMagicFragment;

    List<Fragment> mFragments = new ArrayList<Fragment>();
    String[] mTitles = new String[]{"怪兽", "魔陷"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_single_search);
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        // A single Bundle is shared by both fragments, so both see the same type value.
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        searchMonsterFragment = new SearchMonsterFragment();
        searchMonsterFragment.setArguments(bundle);

        searchMagicFragment = new SearchMagicFragment();
        searchMagicFragment.setArguments(bundle);

        setupViewPager();
    }


    private void setupViewPager() {
        // The order of these adds must match mTitles so that each tab gets the right title.
        mFragments.add(searchMonsterFragment);
        mFragments.add(searchMagicFragment);

        PageViewPagerAdapter adapter = new PageViewPagerAdapter(mContext, getSupportFragmentManager(), mFragments, mTitles);
        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);
    }


    @Override
    public void bindEvent() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fragments get the untrimmed text on every edit, including when the box is
                // cleared to empty; getSearchContent returns the trimmed form instead.
                searchMagicFragment.setContent(etSearch.getText().toString());
                searchMonsterFragment.setContent(etSearch.getText().toString());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_pock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pock:
                skipAct(CardPackageActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, or with another code, is ignored and this screen stays open.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Returns the current query with surrounding whitespace removed, read fresh from the box on
     * each call.
     */
    public String getSearchContent() {
        return etSearch.getText().toString().trim();
    }
}
