/*
 * Shows one card's details, fetched from the server by the id passed in the launching intent and
 * fetched again each time the screen resumes. initData stores the response in cardDetailBean, and
 * updateView copies it into the bound views, the sub-item list (bagList), the attribute lines and
 * the photo list that the image pager uses. The click handlers act on that cached bean: share,
 * jump to related cards (which can swap in a new id and reload), expand or collapse text sections,
 * add to a card group (getCardType then getMyCards) and add to cart (initCartSpecList, a spec
 * dialog, then addToCart). All network calls go through HttpCall with callbacks, and every failure
 * callback is empty.
 */
package com.garteno.card.ui.mine.activity.tool;

import com.garteno.card.http.Http;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.adapter.CardDetailAdapter;
import com.garteno.card.dialog.ShowShareDialog;
import com.garteno.card.entity.CardDetailDataBean;
import com.garteno.card.entity.CardDetailSpecDataBean;
import com.garteno.card.entity.GoodsDetailDataBean;
import com.garteno.card.entity.MyCardDataBean;
import com.garteno.card.uitl.Utils;
import com.garteno.card.view.dialog.GoodsPickSpecDialog;
import com.garteno.card.view.dialog.ShowMyCardsDialog;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.ui.mine.activity.ImagePagerActivity;
import com.qinq.library.util.JsonUtil;
import com.qinq.library.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CardDetilActivity extends BaseActivity {
    /**
     * The view fields are filled by ButterKnife.bind in onCreate, so they are null before that
     * call returns.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_see)
    TextView tvSee;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_detail_more)
    TextView tvDetailMore;
    @BindView(R.id.tv_include)
    TextView tvInclude;
    @BindView(R.id.tv_include_more)
    TextView tvIncludeMore;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_business_more)
    TextView tvBusinessMore;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.ll_correlation)
    LinearLayout llCorrelation;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.property)
    TextView property;
    @BindView(R.id.ll_attr)
    LinearLayout ll_attr;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_name_en)
    TextView tv_name_en;
    @BindView(R.id.tv_name_jp)
    TextView tv_name_jp;

    /**
     * This same list instance is handed to the adapter in initView and is cleared and refilled in
     * place by updateView, so notifyDataSetChanged is enough for the adapter to see new items.
     */
    private List<CardDetailDataBean.BagListBean> bagList = new ArrayList<>();
    CardDetailAdapter cardDetailAdapter;
    /**
     * id is replaced when a related card is picked; cardType caches the server's answer from
     * getCardType so later group clicks skip that request.
     */
    private String id, cardType;

    /**
     * This stays null until the first successful detail response, so each click path that reads it
     * checks for null first.
     */
    private CardDetailDataBean.CardDetailBean cardDetailBean;
    /**
     * These expanded-state flags start collapsed to match the initial views; reloading a card does
     * not reset them.
     */
    Boolean isDetailOpen = false, isInCludeOpen = false, isBusinessOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_card_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Throws if the activity is started without extras, so callers must supply an "id" string.
        id = getIntent().getExtras().getString("id");
        setBack();
        setTitle("卡牌详情");
        // The right-hand title action opens the error-report screen for the current card id.
        setRight("报错", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("cardId", id);
                skipAct(ErrorActivity.class, bundle);
            }
        });
        cardDetailAdapter = new CardDetailAdapter(mContext, bagList, R.layout.item_card_detail);
        cardDetailAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Remembers the tapped row so that tapping the large image later opens the pager
                // at the matching photo; this works because photo is built from bagList in the
                // same order.
                imgSelectPosi = position;
                Glide.with(mContext).load(bagList.get(position).getImgUrlPath()).into(imgIcon);
            }
        });
        // Starts collapsed to match isDetailOpen being false.
        cardDetailAdapter.setOpen(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(cardDetailAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here instead of in initView means the details refresh on every return to this
        // screen, including after the related-card screen or a dialog closes.
        initData();
    }

    private void initCartSpecList() {
        HashMap<String, String> params = new HashMap<>();
        // Uses the server's id from the loaded bean, not the intent id; the caller has already
        // checked that the bean is non-null.
        params.put("id", cardDetailBean.getId());
        HttpCall.post().setContext(mContext)
                .setParams(params)
                .setUrl(Http.CardDetailCartSpecList)
                .build()
                .call(new HttpCallBack<CardDetailSpecDataBean>() {
                    @Override
                    public void successfull(String response, int id, CardDetailSpecDataBean bean) {
                        // With no specs the request ends silently and no dialog is shown.
                        if (bean.getData() == null || bean.getData().size() <= 0) {
                            return;
                        }
                        specBeans.clear();
                        specBeans.addAll(bean.getData());

                        GoodsPickSpecDialog dialog = new GoodsPickSpecDialog(mContext);
                        // The dialog gets the same specBeans list that addToCart later indexes, so
                        // the position it reports refers to that list.
                        dialog.setDatas(new GoodsPickSpecDialog.CustomSpecInfoBean(specBeans, cardDetailBean.getName()), null);
                        dialog.setYesOnclickListener(new GoodsPickSpecDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick(int selectPosi, int num) {
                                addToCart(selectPosi, num);
                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void defeated(CardDetailSpecDataBean bean, Exception e, int id) {
                    }
                }, CardDetailSpecDataBean.class);
    }

    /**
     * selectPosi must be a valid index into specBeans as last filled by initCartSpecList; the cart
     * item is identified by the spec's parent id (oneId) and its own id.
     */
    private void addToCart(int selectPosi, int num) {
        HashMap<String, String> params = new HashMap<>();
        params.put("oneCommodityId", specBeans.get(selectPosi).getOneId());
        params.put("twoCommodityId", specBeans.get(selectPosi).getId());
        params.put("memberId", Utils.getUserId());
        // The quantity is sent as a decimal string, for example 3 becomes "3".
        params.put("goodsQuantity", "" + num);
        HttpCall.post().setContext(mContext)
                .setParams(params)
                .setUrl(Http.AddToCart)
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successfull(String response, int id, BaseBean bean) {
                        showToast("加入购物车成功");
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {
                    }
                }, BaseBean.class);
    }


    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpCall.post().setContext(mContext)
                .setParams(params)
                .setUrl(Http.CardDetail)
                .build()
                .call(new HttpCallBack<CardDetailDataBean>() {
                    @Override
                    public void successfull(String response, int id, CardDetailDataBean bean) {
                        // The callback's id parameter hides the field here; the response bean
                        // replaces any earlier card.
                        cardDetailBean = bean.getData();
                        updateView();
                    }

                    @Override
                    public void defeated(CardDetailDataBean bean, Exception e, int id) {
                    }
                }, CardDetailDataBean.class);
    }


    private void updateView() {
        // A null payload leaves every view as it was.
        if (cardDetailBean != null) {
            tvName.setText(cardDetailBean.getName());
            tvSee.setText(cardDetailBean.getViews());
            Glide.with(mContext)
                    .load(cardDetailBean.getImgUrlPath())
                    .into(imgIcon);
            bagList.clear();
            // The sub-items become both the adapter rows and, further down, the pager photos.
            bagList.addAll(cardDetailBean.getSubsidiaryList());
            tvInclude.setText(cardDetailBean.getCardInfo());
            tvBusiness.setText(cardDetailBean.getAdjustInfo());
            cardDetailAdapter.notifyDataSetChanged();
            tv_name_en.setText("英文：" + cardDetailBean.getEnglishName());
            tv_name_jp.setText("日文：" + cardDetailBean.getJapanName());
            tvPass.setText("卡密：" + cardDetailBean.getSecre());

            // Only "1" and "2" are matched; any other value, including null, is shown as the third
            // type.
            if ("1".equals(cardDetailBean.getType())) {
                tvType.setText("类型：怪兽");
            } else if ("2".equals(cardDetailBean.getType())) {
                tvType.setText("类型：魔法");
            } else {
                tvType.setText("类型：陷阱");
            }

            List<CardDetailDataBean.AttrListBean> attrList = cardDetailBean.getAttrList();
            // Old lines are removed first because this method runs again on every reload.
            ll_attr.removeAllViews();
            if (!(attrList == null || attrList.isEmpty())) {
                // two attribute names per line, joined by "|"
                for (int j = 0; j < attrList.size(); j++) {
                    CardDetailDataBean.AttrListBean attrListBean = attrList.get(j);
                    // Even indexes start a new line and odd indexes append to the last one; with
                    // attributes A, B, C this gives the lines "A|B" and "C".
                    if (j % 2 == 0) {
                        TextView textView = new TextView(mContext);
                        textView.setSingleLine();
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setTextSize(ScreenUtils.dp2px(mContext, 6));
                        textView.setTextColor(Color.parseColor("#9396A4"));
                        textView.setText(attrListBean.getAttrName());
                        ll_attr.addView(textView);
                    } else {
                        TextView textView = (TextView) ll_attr.getChildAt(ll_attr.getChildCount() - 1);
                        String strValue = textView.getText().toString();
                        strValue += "|" + attrListBean.getAttrName();
                        textView.setText(strValue);
                    }
                }
            }

            // If attrList is null no lines were added, so the child count is 0 and the size check
            // is never reached. An even count (including empty) means the last line is full and
            // attack/defense gets its own line; an odd count appends to the half-filled line.
            if (ll_attr.getChildCount() == 0 || attrList.size() % 2 == 0) {
                TextView textView = new TextView(mContext);
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextSize(ScreenUtils.dp2px(mContext, 6));
                textView.setTextColor(Color.parseColor("#9396A4"));
                // For example, with attack 1800 and defense 1000 on its own line this reads "1800
                // 1000", separated by two spaces.
                textView.setText(cardDetailBean.getAttackValue() + "  " + cardDetailBean.getDefenseValue());
                ll_attr.addView(textView);
            } else {
                TextView textView = (TextView) ll_attr.getChildAt(ll_attr.getChildCount() - 1);
                String strValue = textView.getText().toString();
                // Here it joins the last line with a slash, so with the attributes A, B, C the
                // lines read "A|B" and "C|1800/1000".
                strValue += "|" + cardDetailBean.getAttackValue() + "/" + cardDetailBean.getDefenseValue();
                textView.setText(strValue);
            }

            photo.clear();
            // Rebuilt on every reload so that pager indexes line up with adapter positions.
            for (int i = 0; i < bagList.size(); i++) {
                photo.add(bagList.get(i).getImgUrlPath());
            }
        }
    }

    @Override
    public void bindEvent() {
        imgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置图片 的大小
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(imgIcon.getMeasuredWidth(), imgIcon.getMeasuredHeight());
                // Opens the pager at the last row tapped (0 by default), passing the icon's
                // on-screen size.
                ImagePagerActivity.startImagePagerActivity(mContext, photo, imgSelectPosi, imageSize);
            }
        });
    }

    @OnClick({R.id.tv_share, R.id.ll_correlation, R.id.tv_business_more, R.id.tv_detail_more, R.id.tv_include_more, R.id.tv_card, R.id.tv_car})
    public void onViewClicked(View view) {
        Drawable drawableClose = getResources().getDrawable(R.drawable.more_close);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so both icons get
        // bounds from their minimum size before any branch uses them.
        drawableClose.setBounds(0, 0, drawableClose.getMinimumWidth(), drawableClose.getMinimumHeight());
        Drawable drawableOpen = getResources().getDrawable(R.drawable.more_bottom);
        drawableOpen.setBounds(0, 0, drawableOpen.getMinimumWidth(), drawableOpen.getMinimumHeight());
        switch (view.getId()) {
            case R.id.tv_share:
                ShowShareDialog dialog = new ShowShareDialog(mContext);
                dialog.setTitle("卡迷");
                // Falls back to a fixed title when the card is not loaded yet or its name is
                // empty.
                String title = "";
                if(cardDetailBean!=null){
                    title = cardDetailBean.getName();
                }
                if(TextUtils.isEmpty(title)){
                    title = "卡牌详情";
                }
                dialog.setInfo(title);
                // The share link carries the current card id and the user id as query parameters.
                dialog.setUrl(Http.CardInfoShare+"?id="+id+"&memberId="+Utils.getUserId());
                dialog.show();
                break;
            case R.id.ll_correlation:
                // Without a card code there is nothing to look up, so a toast is shown instead of
                // opening the screen.
                if (cardDetailBean == null || TextUtils.isEmpty(cardDetailBean.getCardCode())) {
                    showToast("该卡没有相关卡牌");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("cardCode", cardDetailBean.getCardCode());
                bundle.putString("id", id);
                // Request code 103 is what onActivityResult checks to pick up the chosen card.
                skipActForResult(CardRelatActivity.class, bundle, 103);
                break;
            case R.id.tv_business_more:
                isBusinessOpen = !isBusinessOpen;
                if (isBusinessOpen) {
                    // 1000 lines is used as the expanded cap so the whole text shows.
                    tvBusiness.setMaxLines(1000);
                    tvBusinessMore.setText("收起");
                    tvBusinessMore.setCompoundDrawables(null, null, drawableClose, null);
                } else {
                    // Collapsed, this section shows no lines at all, unlike the include section
                    // below, which keeps 4.
                    tvBusiness.setMaxLines(0);
                    tvBusinessMore.setText("显示更多");
                    tvBusinessMore.setCompoundDrawables(null, null, drawableOpen, null);
                }
                break;
            case R.id.tv_detail_more:
                isDetailOpen = !isDetailOpen;
                // The adapter's open flag decides how rows render, so all rows are redrawn after
                // it changes.
                cardDetailAdapter.setOpen(isDetailOpen);
                cardDetailAdapter.notifyDataSetChanged();

                if (isDetailOpen) {
                    tvDetailMore.setText("收起");
                    tvDetailMore.setCompoundDrawables(null, null, drawableClose, null);
                } else {
                    tvDetailMore.setText("更多收录详情");
                    tvDetailMore.setCompoundDrawables(null, null, drawableOpen, null);
                }
                break;
            case R.id.tv_include_more:
                isInCludeOpen = !isInCludeOpen;
                if (isInCludeOpen) {
                    tvInclude.setMaxLines(1000);
                    tvIncludeMore.setText("收起");
                    tvIncludeMore.setCompoundDrawables(null, null, drawableClose, null);
                } else {
                    tvInclude.setMaxLines(4);
                    tvIncludeMore.setText("显示更多");
                    tvIncludeMore.setCompoundDrawables(null, null, drawableOpen, null);
                }
                break;
            case R.id.tv_card:
                if (cardDetailBean == null) {
                    return;
                }
                // The card type is fetched once per card and then reused; getCardType calls
                // getMyCards itself when it finishes.
                if (TextUtils.isEmpty(cardType)) {
                    getCardType();
                } else {
                    getMyCards();
                }
                break;
            case R.id.tv_car:
                if (cardDetailBean == null) {
                    return;
                }
                // The spec list is requested fresh on each click, and the dialog opens only when
                // specs come back.
                initCartSpecList();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the related-card screen that carries data swaps the card.
        if (requestCode == 103 && resultCode == RESULT_OK && data != null) {
            id = data.getExtras().getString("newId");
            // The cached type belonged to the old card, so it is cleared to force getCardType on
            // the next group click.
            cardType = null;
            initData();
        }
    }

    /**
     * Holds the specs from the last initCartSpecList response; addToCart reads the selected entry
     * from here.
     */
    private List<GoodsDetailDataBean.TwoListBean> specBeans = new ArrayList<>();

    private void getCardType() {
        HashMap<String, String> params = new HashMap<>();
        params.put("cardId", cardDetailBean.getId());
        HttpCall.post().setContext(mContext).setParams(params).setUrl(Http.CheckCardType)
                .build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successfull(String response, int id, BaseBean bean) {
                // The type is read straight from the raw JSON at data.cardType rather than from
                // the parsed bean, then the group list is requested.
                cardType = JsonUtil.GetStringByLevel(response, "data", "cardType");
                getMyCards();
            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {

            }
        }, BaseBean.class);
    }

    private void getMyCards() {
        HashMap<String, String> params = new HashMap<>();
        // Asks for the first page only, of type "1", for the current user.
        params.put("type", "1");
        params.put("page", "1");
        params.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(mContext).setParams(params).setUrl(Http.MyCardGroup)
                .build().call(new HttpCallBack<MyCardDataBean>() {
            @Override
            public void successfull(String response, int id, MyCardDataBean bean) {
                // A null payload or an empty first page still opens the dialog, just with a null
                // list.
                if (bean.getData() == null || bean.getData().getPageInfo().getRows().isEmpty()) {
                    ShowMyCardsDialog dialog = new ShowMyCardsDialog(mContext);
                    // The callback's own id parameter hides the field, so the activity's card id
                    // is reached through CardDetilActivity.this.
                    dialog.initDatas(null, CardDetilActivity.this.id, cardType);
                    dialog.show();
                } else {
                    ShowMyCardsDialog dialog = new ShowMyCardsDialog(mContext);
                    dialog.initDatas(bean.getData().getPageInfo().getRows(), CardDetilActivity.this.id, cardType);
                    dialog.show();
                }
            }

            @Override
            public void defeated(MyCardDataBean bean, Exception e, int id) {

            }
        }, MyCardDataBean.class);
    }

    /**
     * Index into photo at which the pager opens; 0 until a row is tapped.
     */
    private int imgSelectPosi = 0;
    /**
     * Image URLs of the sub-items, in the same order as bagList.
     */
    private List<String> photo = new ArrayList<>();
}
