/*
 * Loads two category trees from one endpoint, with request types "2" and "3", and shows them in
 * two lists. Each list's adapter shares the fragment's backing list. A tap on an inner item
 * toggles a (category-one id, category-two id) pair in that list's selection. When the commit
 * button is pressed, search() reads the card name from the host activity and refuses if both
 * selections are non-empty. Otherwise it sends the type and the selected pairs as JSON, either to
 * AddCardActivity for a result or to SearchResultActivity, depending on the fragment's "type"
 * argument.
 */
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
 * Search filter page with two category lists, type "2" in rvMagic and type "3" in rvTrap. Tapped
 * second-level categories collect in magicSearchBeans and trapSearchBeans, and search() sends them.
 */
public class SearchMagicFragment extends BaseFragment {


    @BindView(R.id.rv_type)
    RecyclerView rvMagic;
    @BindView(R.id.rv_hook)
    RecyclerView rvTrap;

    private SearchMagicAdapter magicAdapter, trapAdapter;

    private List<MonsterListDataBean.CardCategoryOneBean> magicList = new ArrayList<>();
    private List<MonsterListDataBean.CardCategoryOneBean> trapList = new ArrayList<>();

    private List<SearchBean> magicSearchBeans = new ArrayList<>();
    private List<SearchBean> trapSearchBeans = new ArrayList<>();

    /**
     * search() does not read this field. It takes the card name from the host activity instead.
     */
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
        // magicList and trapList are cleared and refilled in place, never reassigned. The lists handed to
        // the adapters here therefore stay the ones the responses update.
        magicAdapter = new SearchMagicAdapter(mContext, magicList, R.layout.item_monster_main);
        rvMagic.setLayoutManager(new FullyLinearLayoutManager(mContext));
        rvMagic.setAdapter(magicAdapter);
        trapAdapter = new SearchMagicAdapter(mContext, trapList, R.layout.item_monster_main);
        rvTrap.setLayoutManager(new FullyLinearLayoutManager(mContext));
        rvTrap.setAdapter(trapAdapter);
        magicAdapter.setOnInnerItemClickListenr(new MonsterMainAdapter.OnInnerItemClickListenr() {
            @Override
            public void onClick(int outPosi, int innerPosi) {
                // outPosi indexes magicList and innerPosi indexes that entry's CardCategoryTwo list,
                // so both must match the list contents currently shown.
                MonsterListDataBean.CardCategoryOneBean oneBean = magicList.get(outPosi);
                MonsterListDataBean.CardCategoryTwoBean twoBean = oneBean.getCardCategoryTwo().get(innerPosi);
                // The loop removes the first stored bean that equals the new one and stops at
                // once, so the list works as a toggle set keyed by SearchBean.equals. The
                // immediate break avoids continuing a for-each after remove, which would throw
                // ConcurrentModificationException. If nothing matched, the new pair is added.
                SearchBean searchBean = new SearchBean(oneBean.getId(), twoBean.getId());
                boolean isContain = false;
                for (SearchBean bean : magicSearchBeans) {
                    if (bean.equals(searchBean)) {
                        magicSearchBeans.remove(bean);
                        isContain = true;
                        break;
                    }
                }
                if (!isContain) {
                    magicSearchBeans.add(searchBean);
                }
            }
        });
        trapAdapter.setOnInnerItemClickListenr(new MonsterMainAdapter.OnInnerItemClickListenr() {
            @Override
            public void onClick(int outPosi, int innerPosi) {
                // Same toggle as the magic list, but it indexes trapList and records into
                // trapSearchBeans, so the two selections stay separate.
                MonsterListDataBean.CardCategoryOneBean oneBean = trapList.get(outPosi);
                MonsterListDataBean.CardCategoryTwoBean twoBean = oneBean.getCardCategoryTwo().get(innerPosi);
                SearchBean searchBean = new SearchBean(oneBean.getId(), twoBean.getId());
                boolean isContain = false;
                for (SearchBean bean : trapSearchBeans) {
                    if (bean.equals(searchBean)) {
                        trapSearchBeans.remove(bean);
                        isContain = true;
                        break;
                    }
                }
                if (!isContain) {
                    trapSearchBeans.add(searchBean);
                }
            }
        });
        // Both requests start without waiting on each other. Each fills only its own list,
        // whichever answers first.
        initMagicData();
        initTrapData();
    }

    private void initMagicData() {
        HashMap<String, String> params = new HashMap<>();
        // This is the only parameter that differs from initTrapData, which sends "3" to the same
        // SingleSearchList URL.
        params.put("type", "2");
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl(Http.SingleSearchList)
                .build()
                .call(new HttpCallBack<MonsterListDataBean>() {
                    @Override
                    public void successfull(String response, int id, MonsterListDataBean bean) {
                        // A missing or empty data list leaves the current entries as they are.
                        // Only a non-empty result replaces the list in place and refreshes the
                        // adapter.
                        if (bean.getData() != null && !bean.getData().isEmpty()) {
                            magicList.clear();
                            magicList.addAll(bean.getData());
                            magicAdapter.notifyDataSetChanged();
                        }
                    }

                    // On failure magicList keeps its previous contents, which on first load means
                    // the list stays empty.
                    @Override
                    public void defeated(MonsterListDataBean bean, Exception e, int id) {

                    }
                }, MonsterListDataBean.class);
    }

    private void initTrapData() {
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
                            trapList.clear();
                            trapList.addAll(bean.getData());
                            trapAdapter.notifyDataSetChanged();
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

    /**
     * ButterKnife attaches this handler to btn_commit when onCreateView calls bind.
     */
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
        // The host must be a SingleSearchActivity, or this cast throws ClassCastException.
        String cardName = ((SingleSearchActivity) mContext).getSearchContent();
        // A blank name is left out of the bundle entirely rather than sent as an empty value.
        if (!TextUtils.isEmpty(cardName)) {
            bundle.putString("cardName", cardName);
        }
        // For example, one magic pair plus one trap pair shows this toast and navigates nowhere.
        if (magicSearchBeans.size() > 0 && trapSearchBeans.size() > 0) {
            ToastUtils.show("魔法和陷阱种类不能同时查询");
        } else {
            // With no pairs selected, type stays "2" and categoryTwoIds is the empty string, so a
            // search by name alone is still sent.
            String categoryTwoIdsStr = "";
            String type = "2";
            if (magicSearchBeans.size() > 0) {
                type = "2";
                categoryTwoIdsStr = JsonUtil.toJson(magicSearchBeans);
            }
            // At most one of these two branches can run, because the case where both lists are
            // non-empty was handled above.
            if (trapSearchBeans.size() > 0) {
                type = "3";
                categoryTwoIdsStr = JsonUtil.toJson(trapSearchBeans);
            }
            bundle.putString("type", type);
            bundle.putString("categoryTwoIds", categoryTwoIdsStr);
            // Arguments must be set, or this throws NullPointerException. Type 1 opens
            // AddCardActivity for a result with request code 101. Any other value, including a
            // missing key (which getInt reads as 0), opens SearchResultActivity.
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
        // The Unbinder is stored so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the rvMagic and rvTrap references. The data lists and selections are fields of
        // the fragment, not of the view, so they outlive this call.
        unbinder.unbind();
    }


}
