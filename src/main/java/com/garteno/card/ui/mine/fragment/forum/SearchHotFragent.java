/*
 * Loads hot search keywords from the server into a three-column grid. When a keyword is tapped, it
 * is added to the search history kept in Paper under "News_Forum", and then the search result
 * screen opens and the hosting activity closes. initView builds the adapter around the shared
 * `list` and then calls initData. initData posts the request and appends results to that same
 * list, so notifyDataSetChanged is enough to refresh the grid.
 */
package com.garteno.card.ui.mine.fragment.forum;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garteno.card.R;
import com.garteno.card.adapter.HotSearchAdapter;
import com.garteno.card.entity.HotDataBean;
import com.garteno.card.ui.mine.activity.forum.SearchResultActivity;
import com.qinq.library.base.BaseFragment;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchHotFragent extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    HotSearchAdapter hotSearchAdapter;
    List<HotDataBean.HotBean> list = new ArrayList<>();

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_hot_search;
    }

    @Override
    public void initView() {
        hotSearchAdapter = new HotSearchAdapter(mContext, list, R.layout.item_hot_search);
        hotSearchAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // History is capped near ten entries. When 10 or more are stored, one oldest entry
                // (index 0) is dropped before appending, so a stored list of 10 stays at 10 after
                // a tap. Duplicates are not filtered, so the same keyword can be stored more than
                // once.
                List<String> history = Paper.book().read("News_Forum");
                // A missing key and an empty stored list both start a fresh list.
                if (history == null || history.size() == 0) {
                    history = new ArrayList<>();
                }

                if (history.size() >= 10) {
                    history.remove(0);
                }
                history.add(list.get(position).getName());
                Paper.book().write("News_Forum", history);

                Bundle bundle = new Bundle();
                bundle.putString("title", list.get(position).getName());
                skipAct(SearchResultActivity.class, bundle);

                //关闭搜索页面
                getActivity().finish();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(hotSearchAdapter);

        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        HttpCall.post().setContext(mContext)
                .setParams(params)
                .setUrl(Http.FindKeyword)
                .build()
                .call(new HttpCallBack<HotDataBean>() {
                    @Override
                    public void successfull(String response, int id, HotDataBean bean) {
                        // A null or empty data list leaves the grid as it was. The defeated
                        // callback below does nothing either.
                        if (bean.getData() == null || bean.getData().isEmpty()) {
                            return;
                        }
                        // Results are appended, not swapped in, so each call adds to what is
                        // already shown.
                        list.addAll(bean.getData());
                        hotSearchAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(HotDataBean hotDataBean, Exception e, int id) {

                    }
                }, HotDataBean.class);
    }

    @Override
    public void bindEvent() {
    }
}
