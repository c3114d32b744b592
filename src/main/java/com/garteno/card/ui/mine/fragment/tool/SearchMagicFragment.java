package com.garteno.card.ui.mine.fragment.tool;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garteno.card.R;
import com.garteno.card.adapter.MonsterMainAdapter;
import com.garteno.card.adapter.SearchMagicAdapter;
import com.garteno.card.entity.MonsterListDataBean;
import com.garteno.card.entity.SearchBean;
import com.garteno.card.ui.mine.activity.tool.AddCardActivity;
import com.garteno.card.ui.mine.activity.tool.SearchResultActivity;
import com.garteno.card.ui.mine.activity.tool.SingleSearchActivity;
import com.qinq.library.base.BaseFragment;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.JsonUtil;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.view.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Search filter page with two category lists, type "2" in rv1 and type "3" in rv2. Tapped
 * second-level categories collect in searchBeans1 and searchBeans2, and search() sends them.
 */
public class SearchMagicFragment extends BaseFragment {


    @BindView(R.id.rv_type)
    RecyclerView rv1;
    @BindView(R.id.rv_hook)
    RecyclerView rv2;

    private SearchMagicAdapter adapter1, adapter2;

    private List<MonsterListDataBean.CardCategoryOneBean> list1 = new ArrayList<>();
    private List<MonsterListDataBean.CardCategoryOneBean> list2 = new ArrayList<>();

    private List<SearchBean> searchBeans1 = new ArrayList<>();
    private List<SearchBean> searchBeans2 = new ArrayList<>();

    private String content = "";

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_search_magic;
    }

    @Override
    public void initView() {
        // list1 and list2 are cleared and refilled in place, never reassigned. The lists handed to
        // the adapters here therefore stay the ones the responses update.
        adapter1 = new SearchMagicAdapter(mContext, list1, R.layout.item_monster_main);
        rv1.setLayoutManager(new FullyLinearLayoutManager(mContext));
        rv1.setAdapter(adapter1);
        adapter2 = new SearchMagicAdapter(mContext, list2, R.layout.item_monster_main);
        rv2.setLayoutManager(new FullyLinearLayoutManager(mContext));
        rv2.setAdapter(adapter2);
        // A tap toggles the pair: an equal SearchBean already selected is removed, otherwise the
        // new one is added. Removing inside the for-each is only allowed because the loop breaks
        // at once; continuing would throw ConcurrentModificationException.
        adapter1.setOnInnerItemClickListenr(new MonsterMainAdapter.OnInnerItemClickListenr() {
            @Override
            public void onClick(int outPosi, int innerPosi) {
                // outPosi indexes list1 and innerPosi indexes that entry's CardCategoryTwo list,
                // so both must match the list contents currently shown.
                MonsterListDataBean.CardCategoryOneBean oneBean = list1.get(outPosi);
                MonsterListDataBean.CardCategoryTwoBean twoBean = oneBean.getCardCategoryTwo().get(innerPosi);
                SearchBean searchBean = new SearchBean(oneBean.getId(), twoBean.getId());
                boolean isContain = false;
                for (SearchBean bean : searchBeans1) {
                    if (bean.equals(searchBean)) {
                        searchBeans1.remove(bean);
                        isContain = true;
                        break;
                    }
                }
                if (!isContain) {
                    searchBeans1.add(searchBean);
                }
            }
        });
        adapter2.setOnInnerItemClickListenr(new MonsterMainAdapter.OnInnerItemClickListenr() {
            @Override
            public void onClick(int outPosi, int innerPosi) {
                MonsterListDataBean.CardCategoryOneBean oneBean = list2.get(outPosi);
                MonsterListDataBean.CardCategoryTwoBean twoBean = oneBean.getCardCategoryTwo().get(innerPosi);
                SearchBean searchBean = new SearchBean(oneBean.getId(), twoBean.getId());
                boolean isContain = false;
                for (SearchBean bean : searchBeans2) {
                    if (bean.equals(searchBean)) {
                        searchBeans2.remove(bean);
                        isContain = true;
                        break;
                    }
                }
                if (!isContain) {
                    searchBeans2.add(searchBean);
                }
            }
        });
        // Both requests run independently, and each fills only its own list, so their arrival
        // order does not matter.
        initData1();
        initData2();
    }

    private void initData1() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl(Http.SingleSearchList)
                .build()
                .call(new HttpCallBack<MonsterListDataBean>() {
                    @Override
                    public void successfull(String response, int id, MonsterListDataBean bean) {
                        // A missing or empty data list keeps the previous items. A failed request,
                        // handled in defeated, changes nothing.
                        if (bean.getData() != null && !bean.getData().isEmpty()) {
                            list1.clear();
                            list1.addAll(bean.getData());
                            adapter1.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void defeated(MonsterListDataBean bean, Exception e, int id) {

                    }
                }, MonsterListDataBean.class);
    }

    private void initData2() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "3");
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl(Http.SingleSearchList)
                .build()
                .call(new HttpCallBack<MonsterListDataBean>() {
                    @Override
                    public void successfull(String response, int id, MonsterListDataBean bean) {
                        if (bean.getData() != null && !bean.getData().isEmpty()) {
                            list2.clear();
                            list2.addAll(bean.getData());
                            adapter2.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void defeated(MonsterListDataBean bean, Exception e, int id) {

                    }
                }, MonsterListDataBean.class);
    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit://搜索
                search();
                break;
        }
    }

    /**
     * 搜索卡片
     */
    public void search() {
        mContext.hideInput();
        Bundle bundle = new Bundle();
        // mContext must be a SingleSearchActivity or this cast throws. An empty name leaves
        // "cardName" out of the bundle.
        String cardName = ((SingleSearchActivity) mContext).getSearchContent();
        if (!TextUtils.isEmpty(cardName)) {
            bundle.putString("cardName", cardName);
        }
        // Selections in both lists at once are refused with a toast, and no screen is opened.
        if (searchBeans1.size() > 0 && searchBeans2.size() > 0) {
            ToastUtils.show("魔法和陷阱种类不能同时查询");
        } else {
            // With nothing selected, type stays "2" and categoryTwoIds is an empty string.
            // Otherwise it is the JSON array of the selected SearchBeans, with the type of the
            // list they came from.
            String categoryTwoIdsStr = "";
            String type = "2";
            if (searchBeans1.size() > 0) {
                type = "2";
                categoryTwoIdsStr = JsonUtil.toJson(searchBeans1);
            }
            if (searchBeans2.size() > 0) {
                type = "3";
                categoryTwoIdsStr = JsonUtil.toJson(searchBeans2);
            }
            bundle.putString("type", type);
            bundle.putString("categoryTwoIds", categoryTwoIdsStr);
            // Arguments must be set. A "type" of 1 opens AddCardActivity for a result with request
            // code 101. Any other value, including a missing key read as 0, opens
            // SearchResultActivity.
            if (getArguments().getInt("type") == 1) {
                mContext.skipActForResult(AddCardActivity.class, bundle, 101);
            } else {
                skipAct(SearchResultActivity.class, bundle);
            }
        }
    }

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = unbinder;
        // Binding runs on the root the base class created. The returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
