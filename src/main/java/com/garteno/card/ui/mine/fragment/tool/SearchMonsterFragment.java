/*
 * Loads card categories from the single-search endpoint into a pull-to-refresh list, lets the user
 * toggle second-level categories and eight link positions, and packs those choices into a Bundle
 * for the next screen. Category picks go into searchBeans through the adapter's inner-item
 * callback. Link picks go into linkIds, and linkType is set, through the footer's onClick.
 * initView must run first, since it builds the footer, adapter and refresh handler and then starts
 * the first load. search() reads the card name from the hosting SingleSearchActivity and picks the
 * target screen from the fragment argument "type".
 */
package com.garteno.card.ui.mine.fragment.tool;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.adapter.MonsterMainAdapter;
import com.garteno.card.entity.MonsterListDataBean;
import com.garteno.card.entity.SearchBean;
import com.garteno.card.ui.mine.activity.tool.AddCardActivity;
import com.garteno.card.ui.mine.activity.tool.SearchResultActivity;
import com.garteno.card.ui.mine.activity.tool.SingleSearchActivity;
import com.qinq.library.base.BaseFragment;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.JsonUtil;
import com.qinq.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchMonsterFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MonsterMainAdapter adapter;
    /**
     * Backing list given to the adapter in initView; initData refills this same instance in place
     * so the adapter keeps seeing it.
     */
    private List<MonsterListDataBean.CardCategoryOneBean> list = new ArrayList<>();
    private List<String> categoryTwoIds = new ArrayList<>();

    /**
     * One SearchBean per toggled inner item; cleared whenever a reload returns non-empty data.
     */
    private List<SearchBean> searchBeans = new ArrayList<>();
    private View footView;
    private ImageView img_top_left;
    private ImageView img_top;
    private ImageView img_top_right;
    private ImageView img_left;
    private ImageView img_right;
    private ImageView img_left_bottom;
    private ImageView img_bottom;
    private ImageView img_right_bottom;
    /**
     * Sent only when at least one link id is selected; tv_all sets "1" and tv_one sets "2".
     */
    private String linkType = "1";
    private TextView tv_all;
    private TextView tv_one;
    /**
     * Link ids in the order they were switched on; each id appears at most once because onClick
     * removes it when it is already present.
     */
    private List<String> linkIds = new ArrayList<>();
    private String content = "";
    /**
     * Ids stored in linkIds, one per footer image; search() quotes and joins them.
     */
    private final String TopId = "11";
    private final String LeftTopId = "12";
    private final String LeftId = "13";
    private final String BottomId = "14";
    private final String RightId = "15";
    private final String RightBottomId = "16";
    private final String RightTopId = "17";
    private final String LeftBottomId = "18";

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_search_monster;
    }

    @Override
    public void initView() {
        initFootView();
        // Refresh starts on release rather than during the pull (pullToRefresh false), once the
        // header is pulled to 0.8 of its height, and the frame runs in REFRESH mode only.
        mPtrFrame.setResistance(4f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads the same list; the reload resets searchBeans but leaves linkIds
                // and linkType as they are.
                initData();
            }
        });
        // The footer must already be inflated when it is attached here, which is why initFootView
        // runs first.
        adapter = new MonsterMainAdapter(mContext, list, R.layout.item_monster_main);
        adapter.addFootView(footView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnInnerItemClickListenr(new MonsterMainAdapter.OnInnerItemClickListenr() {
            @Override
            public void onClick(int outPosi, int innerPosi) {
                // outPosi indexes list and innerPosi indexes that category's second-level list;
                // the pair of ids becomes the SearchBean key.
                MonsterListDataBean.CardCategoryOneBean oneBean = list.get(outPosi);
                MonsterListDataBean.CardCategoryTwoBean twoBean = oneBean.getCardCategoryTwo().get(innerPosi);
                SearchBean searchBean = new SearchBean(oneBean.getId(), twoBean.getId());
                boolean isContain = false;
                // Toggle: an equal bean already present is removed and the loop stops at once, so
                // iteration does not continue after the removal; otherwise the new bean is
                // appended.
                for (SearchBean bean : searchBeans) {
                    if (bean.equals(searchBean)) {
                        searchBeans.remove(bean);
                        isContain = true;
                        break;
                    }
                }
                if (!isContain) {
                    searchBeans.add(searchBean);
                }

            }
        });
        initData();
    }

    private void initFootView() {
        // Inflated with no parent, so the layout params are set explicitly to fill the width.
        footView = LayoutInflater.from(mContext).inflate(R.layout.item_card_search_link, null);
        footView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        img_top_left = footView.findViewById(R.id.img_top_left);
        img_top = footView.findViewById(R.id.img_top);
        img_top_right = footView.findViewById(R.id.img_top_right);
        img_left = footView.findViewById(R.id.img_left);
        img_right = footView.findViewById(R.id.img_right);
        img_left_bottom = footView.findViewById(R.id.img_left_bottom);
        img_bottom = footView.findViewById(R.id.img_bottom);
        img_right_bottom = footView.findViewById(R.id.img_right_bottom);
        tv_all = footView.findViewById(R.id.tv_all);
        tv_one = footView.findViewById(R.id.tv_one);
        // The fragment handles all ten footer clicks in its own onClick.
        img_top_left.setOnClickListener(this);
        img_top.setOnClickListener(this);
        img_top_right.setOnClickListener(this);
        img_left.setOnClickListener(this);
        img_right.setOnClickListener(this);
        img_left_bottom.setOnClickListener(this);
        img_bottom.setOnClickListener(this);
        img_right_bottom.setOnClickListener(this);
        tv_all.setOnClickListener(this);
        tv_one.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each image case toggles one id in linkIds and swaps the image between its two drawables;
        // state is read back only from linkIds, so drawable and membership must change together.
        switch (v.getId()) {
            case R.id.img_bottom:
                if (linkIds.contains(BottomId)) {
                    linkIds.remove(BottomId);
                    img_bottom.setImageResource(R.drawable.middle_bottom);

                } else {
                    linkIds.add(BottomId);
                    img_bottom.setImageResource(R.drawable.center2);
                }
                break;
            case R.id.img_right_bottom:
                if (linkIds.contains(RightBottomId)) {
                    linkIds.remove(RightBottomId);
                    img_right_bottom.setImageResource(R.drawable.right_bottom);
                } else {
                    linkIds.add(RightBottomId);
                    img_right_bottom.setImageResource(R.drawable.right3);
                }
                break;
            case R.id.img_left:
                if (linkIds.contains(LeftId)) {
                    linkIds.remove(LeftId);
                    img_left.setImageResource(R.drawable.left2);
                } else {
                    linkIds.add(LeftId);
                    img_left.setImageResource(R.drawable.left4);
                }
                break;
            case R.id.img_left_bottom:
                if (linkIds.contains(LeftBottomId)) {
                    linkIds.remove(LeftBottomId);
                    img_left_bottom.setImageResource(R.drawable.left_bottom);
                } else {
                    linkIds.add(LeftBottomId);
                    img_left_bottom.setImageResource(R.drawable.left3);
                }
                break;
            case R.id.img_right:
                if (linkIds.contains(RightId)) {
                    linkIds.remove(RightId);
                    img_right.setImageResource(R.drawable.right2);
                } else {
                    linkIds.add(RightId);
                    img_right.setImageResource(R.drawable.right4);
                }
                break;
            case R.id.img_top:
                if (linkIds.contains(TopId)) {
                    linkIds.remove(TopId);
                    img_top.setImageResource(R.drawable.middle_top);
                } else {
                    linkIds.add(TopId);
                    img_top.setImageResource(R.drawable.center1);
                }
                break;
            case R.id.img_top_left:
                if (linkIds.contains(LeftTopId)) {
                    linkIds.remove(LeftTopId);
                    img_top_left.setImageResource(R.drawable.left_top);
                } else {
                    linkIds.add(LeftTopId);
                    img_top_left.setImageResource(R.drawable.left1);
                }
                break;
            case R.id.img_top_right:
                if (linkIds.contains(RightTopId)) {
                    linkIds.remove(RightTopId);
                    img_top_right.setImageResource(R.drawable.right_top);
                } else {
                    linkIds.add(RightTopId);
                    img_top_right.setImageResource(R.drawable.right1);
                }
                break;
            // The two text views act as a radio pair: the chosen one gets kuang1, the other
            // kuang6.
            case R.id.tv_all:
                linkType = "1";
                tv_all.setBackgroundResource(R.drawable.kuang1);
                tv_one.setBackgroundResource(R.drawable.kuang6);
                break;
            case R.id.tv_one:
                linkType = "2";
                tv_all.setBackgroundResource(R.drawable.kuang6);
                tv_one.setBackgroundResource(R.drawable.kuang1);
                break;

            default:
                break;
        }
    }

    @Override
    public void bindEvent() {

    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // Request type is fixed to "1", and mPtrFrame is passed to the call together with the
        // context.
        params.put("type", "1");
        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame).setUrl(Http.SingleSearchList).build().call(new HttpCallBack<MonsterListDataBean>() {
            @Override
            public void successfull(String response, int id, MonsterListDataBean bean) {
                // Null or empty data leaves the current list and selections as they were.
                if (bean.getData() != null && !bean.getData().isEmpty()) {
                    list.clear();
                    // Category selections are dropped along with the old list; link choices are
                    // kept.
                    searchBeans.clear();
                    List<MonsterListDataBean.CardCategoryOneBean> oneBeans = bean.getData();
                    MonsterListDataBean.CardCategoryOneBean linkOneBean = null;
                    for (MonsterListDataBean.CardCategoryOneBean oneBean : oneBeans) {
                        // The category whose id is "1" is left out of the shown list; if none
                        // matches, linkOneBean stays null and removing null leaves a list without
                        // null entries unchanged.
                        if ("1".equals(oneBean.getId())) {
                            linkOneBean = oneBean;
                            break;
                        }
                    }
                    oneBeans.remove(linkOneBean);
                    list.addAll(oneBeans);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void defeated(MonsterListDataBean bean, Exception e, int id) {

            }
        }, MonsterListDataBean.class);
    }

    @OnClick({R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                search();
                break;
            default:
                break;
        }
    }

    /**
     * cardName is added only when the activity's search text is non-empty and type is always "1".
     * categoryTwoIds holds the JSON of searchBeans when any are selected. linkType and linkIds are
     * added only when a link is chosen.
     */
    public void search() {
        mContext.hideInput();
        Bundle bundle = new Bundle();
        // The fragment must be hosted by SingleSearchActivity, otherwise this cast throws
        // ClassCastException.
        String cardName = ((SingleSearchActivity) mContext).getSearchContent();
        if (!TextUtils.isEmpty(cardName)) {
            bundle.putString("cardName", cardName);
        }
        bundle.putString("type", "1");
        if (!searchBeans.isEmpty()) {
            bundle.putString("categoryTwoIds", JsonUtil.toJson(searchBeans));
        }

        if (!linkIds.isEmpty()) {
            bundle.putString("linkType", linkType);
            String linkIdsStr = "";
            // Example: linkIds ["13","11"] gives '13','11', each id quoted and comma-separated
            // with no spaces, in selection order.
            for (int i = 0; i < linkIds.size(); i++) {
                if (i == 0) {
                    linkIdsStr = linkIdsStr + "'" + linkIds.get(i) + "'";
                } else {
                    linkIdsStr = linkIdsStr + ",'" + linkIds.get(i) + "'";
                }
            }
            bundle.putString("linkIds", linkIdsStr);
        }
        // getArguments() must be set before this call. Argument type 1 opens AddCardActivity for a
        // result with request code 101, and any other value opens SearchResultActivity.
        if (getArguments().getInt("type") == 1) {
            mContext.skipActForResult(AddCardActivity.class, bundle, 101);
        } else {
            skipAct(SearchResultActivity.class, bundle);
        }
    }
}
