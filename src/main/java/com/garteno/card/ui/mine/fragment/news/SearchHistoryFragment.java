/*
 * Shows saved search terms and lets the user reopen, delete or clear them. The term list arrives
 * from outside through setList, and initView copies it into the adapter. Deleting or clearing a
 * term rewrites or removes the "News_Search" key in Paper storage, so the stored history matches
 * the screen.
 */
package com.garteno.card.ui.mine.fragment.news;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.adapter.HistorySearchAdapter;
import com.garteno.card.ui.mine.activity.news.SearchResultActivity;
import com.qinq.library.base.BaseFragment;
import com.qinq.library.base.BaseRecylerAdapter;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    HistorySearchAdapter historySearchAdapter;
    @BindView(R.id.btn_clean)
    TextView btnClean;

    List<String> list = new ArrayList<>();

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_history_search;
    }

    @Override
    public void initView() {

        // The adapter gets a copy, so later changes to list reach the screen only through
        // addAllAndClear.
        List<String> data = new ArrayList<>();
        data.addAll(list);
        // The clear button is shown only if at least one term exists when the view is set up.
        if (data.size()>0){
            btnClean.setVisibility(View.VISIBLE);
        }else {
            btnClean.setVisibility(View.GONE);
        }
        historySearchAdapter = new HistorySearchAdapter(mContext, data, R.layout.item_search_history);
        historySearchAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("title", list.get(position));
                skipAct(SearchResultActivity.class, bundle);
                // Closes the host activity after starting the result screen.
                getActivity().finish();
            }
        });
        historySearchAdapter.setOnDelClick(new HistorySearchAdapter.OnDelClick() {
            @Override
            public void onDelClick(int position) {
                list.remove(position);
                historySearchAdapter.addAllAndClear(list);

                // The key is deleted and then written with the shortened list, so the stored
                // history drops the same entry.
                Paper.book().delete("News_Search");
                Paper.book().write("News_Search", list);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(historySearchAdapter);
    }


    @Override
    public void bindEvent() {

    }

    @OnClick(R.id.btn_clean)
    public void onViewClicked() {
        Paper.book().delete("News_Search");
        list.clear();
        historySearchAdapter.addAllAndClear(new ArrayList<String>());
        btnClean.setVisibility(View.GONE);

    }


    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
        // If initView has not run yet, there is no adapter, and the new list is picked up when
        // initView copies it.
        if (historySearchAdapter!=null)
            historySearchAdapter.addAllAndClear(list);
    }
}
