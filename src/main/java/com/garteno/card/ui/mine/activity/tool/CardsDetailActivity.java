/*
 * Shows one deck fetched by the id passed in the launching intent: its name, whether the user has
 * collected it, three card lists with summed copy counts, and a horizontal strip of recommended
 * items. initView reads the id and sets up the share button, then initList binds adapters to the
 * activity's own list fields before initData posts the detail request. The success callback stores
 * detailBean, and updateView refills those same lists in place and notifies the adapters. The
 * click handler covers collecting, adding the deck to the cart and copying its code; isCollect
 * mirrors the server's collection state and decides which endpoint collect() posts to.
 */
package com.garteno.card.ui.mine.activity.tool;

import com.garteno.card.http.Http;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.adapter.CardsDetailAdapter;
import com.garteno.card.adapter.CardsRecommendAdapter;
import com.garteno.card.app.Constants;
import com.garteno.card.dialog.ShowShareDialog;
import com.garteno.card.entity.DeckDetailDataBean;
import com.garteno.card.entity.NoStockDataBean;
import com.garteno.card.ui.mine.activity.shop.ShopDetailActivity;
import com.garteno.card.uitl.Utils;
import com.garteno.card.view.dialog.CardsNoStockDialog;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.widget.dialog.SureDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CardsDetailActivity extends BaseActivity {

    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    /**
     * Each adapter keeps a reference to one of the list fields below, so refreshing the screen
     * means changing those lists' contents, not replacing the lists.
     */
    private CardsDetailAdapter mainAdapter;
    private CardsDetailAdapter otherAdapter, fuAdapter;
    @BindView(R.id.rv_other)
    RecyclerView rvOther;
    @BindView(R.id.rv_fu)
    RecyclerView rvFu;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_main_card)
    TextView tv_main_card;
    @BindView(R.id.tv_main_extra)
    TextView tv_main_extra;
    @BindView(R.id.tv_main_fu)
    TextView tv_main_fu;

    /**
     * Set from the server's isCollection value in updateView and flipped after each successful
     * collect() call; it picks both the endpoint and the button appearance.
     */
    private boolean isCollect = false;
    private String id, type;
    private DeckDetailDataBean.DeckDetailBean detailBean;
    /**
     * These lists are handed to the adapters in initList; reassigning a field would leave its
     * adapter showing the old list, so updateView only clears and adds.
     */
    private List<DeckDetailDataBean.CardBean> mainList = new ArrayList<>(), extraList = new ArrayList<>(), fuList = new ArrayList<>();
    private List<DeckDetailDataBean.CommodityListBean> recommendList = new ArrayList<>();
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    CardsRecommendAdapter cardsRecommendAdapter;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_car)
    LinearLayout llCar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_cards_detail);
    }

    @Override
    public void initView() {
        // getExtras() must be non-null here. The id is reused by the share link, the detail
        // request, collect() and addCardGroupToCar().
        id = getIntent().getExtras().getString("id");
        setBack();
        setTitle("套牌详情");
        // The share dialog is built on each tap, so it picks up detailBean once loaded; before
        // that, or when the group name is empty, the title falls back to the default text.
        setRight(getDrawable(R.drawable.share_black), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowShareDialog dialog = new ShowShareDialog(mContext);
                dialog.setTitle("卡迷");
                String title = "";
                if (detailBean != null) {
                    title = detailBean.getGroupName();
                }
                if (TextUtils.isEmpty(title)) {
                    title = "套牌详情";
                }
                dialog.setInfo(title);
                // With id "15" the link is Http.CardGroupShare + "?id=15&type=0&memberId="
                // followed by the current user id.
                dialog.setUrl(Http.CardGroupShare + "?id="
                        + id + "&type=0&memberId=" + Utils.getUserId());
                dialog.show();
            }
        });
        // initList must run first so the adapters exist when the request's callback reaches
        // updateView.
        initList();
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("memberId", Utils.getUserId());
        // memberId is sent along with the deck id, and the response carries this member's
        // isCollection flag.
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl(Http.DeckDetail)
                .build().call(new HttpCallBack<DeckDetailDataBean>() {
            @Override
            public void successfull(String response, int id, DeckDetailDataBean baseBean) {
                detailBean = baseBean.getData();
                updateView();
            }

            // A failed request is ignored, so the lists stay empty and the headings keep their
            // layout text.
            @Override
            public void defeated(DeckDetailDataBean baseBean, Exception e, int id) {

            }
        }, DeckDetailDataBean.class);
    }

    private void updateView() {
        // With no data in the response nothing on screen changes.
        if (detailBean != null) {
            // Only the exact string "1" counts as collected; any other value, including null,
            // shows the uncollected state.
            if ("1".equals(detailBean.getIsCollection())) {
                isCollect = true;
                // setCompoundDrawablesRelative draws with the drawable's current bounds, so they
                // are set to its minimum size first or the icon would not show.
                Drawable close = getResources().getDrawable(R.drawable.shocuang_on);
                close.setBounds(0, 0, close.getMinimumWidth(), close.getMinimumHeight());
                tvCollect.setCompoundDrawablesRelative(close, null, null, null);
                tvCollect.setText("取消收藏");
            } else {
                isCollect = false;
                Drawable open = getResources().getDrawable(R.drawable.shocuang);
                open.setBounds(0, 0, open.getMinimumWidth(), open.getMinimumHeight());
                tvCollect.setCompoundDrawablesRelative(open, null, null, null);
                tvCollect.setText("收藏到我的套牌");
            }
            tvName.setText(detailBean.getGroupName());
            // The three maps are used without null checks, so the response must include all of
            // them; only their card lists may be null or empty.
            DeckDetailDataBean.DeckDetailBean.PrincipalMapBean principalMap = detailBean.getPrincipalMap();
            DeckDetailDataBean.DeckDetailBean.AdditionalMapBean additionalMap = detailBean.getAdditionalMap();
            DeckDetailDataBean.DeckDetailBean.ViceMapBean viceMap = detailBean.getViceMap();
            List<DeckDetailDataBean.CommodityListBean> commodityList = detailBean.getCommodityList();
            // Clearing first keeps a repeated call from duplicating rows; recommendList is only
            // appended to.
            mainList.clear();
            extraList.clear();
            fuList.clear();
            if (principalMap.getCard() != null && principalMap.getCard().size() > 0) {
                mainList.addAll(principalMap.getCard());
            }
            if (additionalMap.getCard() != null && additionalMap.getCard().size() > 0) {
                extraList.addAll(additionalMap.getCard());
            }
            if (viceMap.getCard() != null && viceMap.getCard().size() > 0) {
                fuList.addAll(viceMap.getCard());
            }
            if (commodityList != null && commodityList.size() > 0) {
                recommendList.addAll(commodityList);
            }
            mainAdapter.notifyDataSetChanged();
            otherAdapter.notifyDataSetChanged();
            fuAdapter.notifyDataSetChanged();
            cardsRecommendAdapter.notifyDataSetChanged();
            // Headings show total copies, not row count: rows with cardCount "3", "1" and "" give
            // 4.
            tv_main_card.setText("主卡组（" + getCardNum(mainList) + "）");
            tv_main_extra.setText("额外卡组（" + getCardNum(extraList) + "）");
            tv_main_fu.setText("副卡组（" + getCardNum(fuList) + "）");
        }
    }

    /**
     * Sums each card's cardCount string; null or empty counts are skipped, while a non-numeric
     * count makes Integer.parseInt throw NumberFormatException. An empty or null list gives 0.
     */
    private int getCardNum(List<DeckDetailDataBean.CardBean> list) {
        int num = 0;
        if (list != null && list.size() > 0) {
            for (DeckDetailDataBean.CardBean b : list) {
                if (!TextUtils.isEmpty(b.getCardCount())) {
                    num += Integer.parseInt(b.getCardCount());
                }
            }
        }
        return num;
    }

    private void initList() {
        mainAdapter = new CardsDetailAdapter(mContext, mainList, R.layout.item_cards_detail);
        fuAdapter = new CardsDetailAdapter(mContext, fuList, R.layout.item_cards_detail);
        otherAdapter = new CardsDetailAdapter(mContext, extraList, R.layout.item_cards_detail);
        cardsRecommendAdapter = new CardsRecommendAdapter(mContext, recommendList, R.layout.item_cards_recommend);
        // Nested scrolling is turned off only for the three card lists, not for the recommend
        // list.
        rvMain.setNestedScrollingEnabled(false);
        rvFu.setNestedScrollingEnabled(false);
        rvOther.setNestedScrollingEnabled(false);
        rvMain.setLayoutManager(new LinearLayoutManager(mContext));
        rvFu.setLayoutManager(new LinearLayoutManager(mContext));
        rvOther.setLayoutManager(new LinearLayoutManager(mContext));
        // Only the recommend list is laid out horizontally; the card lists stack vertically.
        rvRecommend.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvMain.setAdapter(mainAdapter);
        rvFu.setAdapter(fuAdapter);
        rvOther.setAdapter(otherAdapter);
        rvRecommend.setAdapter(cardsRecommendAdapter);
        // Each click handler reads from the same list that backs its adapter, so position i is
        // that list's entry; card rows open CardDetilActivity with the card id.
        fuAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View adapterView, int i) {
                Bundle b = new Bundle();
                b.putString("id", fuList.get(i).getCardId());
                skipAct(CardDetilActivity.class, b);
            }
        });
        mainAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View adapterView, int i) {
                Bundle b = new Bundle();
                b.putString("id", mainList.get(i).getCardId());
                skipAct(CardDetilActivity.class, b);
            }
        });
        otherAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View adapterView, int i) {
                Bundle b = new Bundle();
                b.putString("id", extraList.get(i).getCardId());
                skipAct(CardDetilActivity.class, b);
            }
        });
        // Recommended items open ShopDetailActivity with the commodity id rather than a card id.
        cardsRecommendAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View adapterView, int i) {
                Bundle b = new Bundle();
                b.putString("id", recommendList.get(i).getId());
                skipAct(ShopDetailActivity.class, b);
            }
        });
    }

    @Override
    public void bindEvent() {

    }

    /**
     * A single handler for three bound views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.ll_car, R.id.ll_collect, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_car:
                addCardGroupToCar();
                break;
            case R.id.ll_collect:
                // Collecting runs at once, while uncollecting asks for confirmation first; both go
                // through collect(), which reads isCollect to choose the endpoint.
                if (!isCollect) {
                    collect();
                } else {
                    SureDialog sureDialog = new SureDialog(mContext);
                    sureDialog.setMessage("是否取消收藏此套牌");
                    sureDialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            collect();
                        }
                    });
                    sureDialog.show();
                }
                break;
            case R.id.tv_copy:
                // nothing to copy until the deck detail has loaded
                if (detailBean == null) {
                    break;
                }
                // The deck's group code is copied even if it is null or empty, and the toast shows
                // either way.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(detailBean.getGroupCode());
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                // Marks the copy in the shared static Constants.Code_From so other screens can
                // read it.
                Constants.Code_From = "2";
                break;
        }
    }

    /**
     * Chooses Http.Collect or Http.CancelCollect from the flag as it is before the request; the
     * flag changes only once the server answers successfully.
     */
    private void collect() {
        String url = Http.Collect;
        if (isCollect) {
            url = Http.CancelCollect;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("id", id);
        HttpCall.post().setContext(mContext).setParams(params).setUrl(url)
                .build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successfull(String response, int id, BaseBean baseBean) {
                // Flipping here, not before the request, keeps the flag and the button in step
                // with the server; on failure both stay as they were.
                isCollect = !isCollect;
                if (isCollect) {
                    Drawable close = getResources().getDrawable(R.drawable.shocuang_on);
                    close.setBounds(0, 0, close.getMinimumWidth(), close.getMinimumHeight());
                    tvCollect.setCompoundDrawablesRelative(close, null, null, null);
                    tvCollect.setText("取消收藏");
                    // Only collecting shows a toast; uncollecting just restores the plain icon and
                    // text.
                    ToastUtils.show("收藏成功");
                } else {
                    Drawable open = getResources().getDrawable(R.drawable.shocuang);
                    open.setBounds(0, 0, open.getMinimumWidth(), open.getMinimumHeight());
                    tvCollect.setCompoundDrawablesRelative(open, null, null, null);
                    tvCollect.setText("收藏到我的套牌");
                }
            }

            // Failures are silent, so a tap that fails leaves the button unchanged with no
            // message.
            @Override
            public void defeated(BaseBean baseBean, Exception e, int id) {

            }
        }, BaseBean.class);
    }

    /**
     * 添加套牌到购物车
     */
    private void addCardGroupToCar() {
        // The deck id is sent as groupId, along with the member id and a fixed sourceType.
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("groupId", id);
        params.put("sourceType", "2");
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl(Http.AddCardGroupToCar)
                .build().call(new HttpCallBack<NoStockDataBean>() {
            @Override
            public void successfull(String response, int id, NoStockDataBean baseBean) {
                // A null or empty stock list is treated as the whole deck being added; otherwise
                // the returned entries are shown in CardsNoStockDialog and no success toast
                // appears. getData() must be non-null here.
                List<NoStockDataBean.StockListBean> datas = baseBean.getData().getStockList();
                if (datas == null || datas.size() == 0) {
                    showToast("已加入购物车");
                } else {
                    CardsNoStockDialog dialog = new CardsNoStockDialog(mContext);
                    dialog.setDatas(datas);
                    dialog.show();
                }
            }

            // A failed request gives no feedback and changes nothing on screen.
            @Override
            public void defeated(NoStockDataBean baseBean, Exception e, int id) {

            }
        }, NoStockDataBean.class);
    }
}
