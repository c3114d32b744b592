/*
 * Loads the member's daily records when the screen is set up and shows them in a vertical list.
 * The request sends only memberId, and each successful response replaces the list contents and
 * refreshes the adapter.
 */
package com.garteno.card.ui.mine.activity.person;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.garteno.card.R;
import com.garteno.card.adapter.MyDayAdapter;
import com.garteno.card.entity.MyDayDataBean;
import com.garteno.card.uitl.Utils;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的日常
 */
public class MyDayActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MyDayAdapter adapter;
    private List<MyDayDataBean.MyDayBean> list = new ArrayList<>();
    private int page = 1;
    private int pages = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_day);
    }

    @Override
    public void initView() {
        setBack();
        setTitle("我的日常");
        adapter = new MyDayAdapter(mContext, list, R.layout.item_my_day);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Runs only from initView, so unlike the address screen the list is not reloaded when the
        // screen resumes.
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(mContext).setParams(params).setUrl(Http.MyDayList).
                build().call(new HttpCallBack<MyDayDataBean>() {
            @Override
            public void successfull(String jsonString, int code, MyDayDataBean bean) {
                // Clearing before addAll replaces the contents; on failure the list is left as it
                // was.
                list.clear();
                list.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void defeated(MyDayDataBean bean, Exception e, int code) {

            }
        }, MyDayDataBean.class);
    }


    @Override
    public void bindEvent() {

    }
}
