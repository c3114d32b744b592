/*
 * Shows one goods item in three swipeable tabs (the goods, its details and its evaluations), plus
 * a bottom popup where the user picks a spec and a quantity. From the popup the user either adds
 * the item to the cart or goes straight to checkout. initView builds the three fragments from the
 * intent extras and builds the popup once. The bottom-bar taps call showCarPop, which fills the
 * popup from the goods the first fragment has loaded and sets the submit button's label. The spec
 * grid, the plus and minus buttons and the submit button all share num, oneCommodityId and
 * twoCommodityId, and the label text decides which request the submit button sends.
 */
package com.garteno.card.ui.mine.activity.shop;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.adapter.CardTypeAdapter;
import com.garteno.card.adapter.PageViewPagerAdapter;
import com.garteno.card.entity.GoodsDetailDataBean;
import com.garteno.card.ui.mine.fragment.shop.ShopDetailFragment;
import com.garteno.card.ui.mine.fragment.shop.ShopEvaluateFragment;
import com.garteno.card.ui.mine.fragment.shop.ShopsShopFragment;
import com.garteno.card.uitl.OtherUtils;
import com.garteno.card.uitl.Utils;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.popwin.CommonPopupWindow;
import com.qinq.library.util.TabUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopDetailActivity extends BaseActivity {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.add_car)
    LinearLayout addCar;
    private ShopDetailFragment shopDetailFragment;
    private ShopEvaluateFragment shopEvaluateFragment;
    private ShopsShopFragment shopsShopFragment;
    /**
     * The fragment order must match mTitles: index 0 is the goods tab, 1 the details and 2 the
     * evaluations. goToEvaluate relies on this order.
     */
    List<Fragment> mFragments = new ArrayList<>();
    String[] mTitles = {"商品", "详情", "评价"};
    /**
     * Goods id taken from the launching intent's extras. Only the details fragment receives it on
     * its own.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_shop_detail);
    }

    @Override
    public void initView() {
        // The screen expects to be started with extras that carry "id".
        id = getIntent().getExtras().getString("id");
        shopsShopFragment = new ShopsShopFragment();
        shopDetailFragment = new ShopDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        shopDetailFragment.setArguments(bundle);
        shopEvaluateFragment = new ShopEvaluateFragment();

        // The goods and evaluation fragments share the whole extras bundle, while the details
        // fragment gets a new bundle that holds only the id.
        shopsShopFragment.setArguments(getIntent().getExtras());
        shopEvaluateFragment.setArguments(getIntent().getExtras());

        // Must run after the fragments exist, since setupViewPager adds these exact instances to
        // the pager.
        setupViewPager();

        //添加到购物车
        initCarPop();
    }

    /**
     * Forwards detail text to the details fragment. It works only after initView has created that
     * fragment.
     */
    public void setDetailDatas(String detail) {
        shopDetailFragment.setDetailDatas(detail);
    }


    CommonPopupWindow carPopWin;
    View carPop;

    /**
     * Inflates the spec popup once and wires its grid, quantity buttons, close button and submit
     * button, then builds the popup window. showCarPop refills the popup each time it opens.
     */
    private void initCarPop() {
        carPop = LayoutInflater.from(mContext).inflate(R.layout.pop_card, null);
        rv_types = (RecyclerView) carPop.findViewById(R.id.rv_types);
        tv_pop_title = (TextView) carPop.findViewById(R.id.tv_pop_title);
        tv_pop_score = (TextView) carPop.findViewById(R.id.tv_pop_score);
        img_pop_icon = (ImageView) carPop.findViewById(R.id.img_pop_icon);

        img_subtraction = (ImageView) carPop.findViewById(R.id.img_subtraction);
        img_add = (ImageView) carPop.findViewById(R.id.img_add);
        tv_num = (TextView) carPop.findViewById(R.id.tv_num);

        btn_add = (Button) carPop.findViewById(R.id.btn_add);

        img_close = (ImageView) carPop.findViewById(R.id.img_close);
        // The adapter is built over the types list, which showCarPop later clears and refills with
        // the goods' specs.
        cardTypeAdapter = new CardTypeAdapter(mContext, types, R.layout.item_card_type);
        cardTypeAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // A spec tap updates the selection, picture, price text, title and twoCommodityId,
                // so the submit request always uses the spec tapped last.
                cardTypeAdapter.setSelectPosi(position);
                Glide.with(mContext).load(types.get(position).getPic()).into(img_pop_icon);
                tv_pop_score.setText(OtherUtils.formatMoneyIntegralNoSign(types.get(position).getPrice(), types.get(position).getIntegral()));
                twoCommodityId = types.get(position).getId();
                tv_pop_title.setText(types.get(position).getTwoName());
                // The quantity stays within the tapped spec's stock, and at least 1.
                if (num > types.get(position).getStock()) {
                    // For example, num 5 with stock 3 becomes 3, and a spec with stock 0 gives 1.
                    num = Math.max(1, types.get(position).getStock());
                    tv_num.setText(num + "");
                }
            }
        });
        // Shows three spec cells per grid row.
        rv_types.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_types.setAdapter(cardTypeAdapter);
        cardTypeAdapter.addAllAndClear(types);
        img_subtraction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quantity never drops below 1.
                if (num > 1) {
                    num--;
                    tv_num.setText(num + "");
                }
            }
        });
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The limit comes from the currently selected spec. With stock 3 and num 3, a tap
                // only shows the out-of-stock toast.
                GoodsDetailDataBean.TwoListBean twoListBean = types.get(cardTypeAdapter.getSelectPosi());
                if(num<twoListBean.getStock()){
                    num++;
                    tv_num.setText(num + "");
                }else{
                    showToast("库存不足");
                }
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carPopWin.dismiss();
            }
        });
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label set by showCarPop picks the action. The checkout label confirms a
                // single order; any other label adds the item to the cart.
                if(btn_add.getText().toString().equals("立即结算")){
                    final HashMap<String, String> params = new HashMap<>();
                    params.put("memberId", Utils.getUserId());
                    params.put("oneId", oneCommodityId);
                    params.put("twoId", twoCommodityId);
                    // The quantity is read from the displayed text rather than from num. Every
                    // handler that changes num updates the text as well.
                    params.put("totalQuantity",tv_num.getText().toString().trim());
                    HttpCall.post().setContext(mContext).setParams(params).setUrl(Http.ConfirmSingleOrder).build().call(new HttpCallBack<BaseBean>() {
                        @Override
                        public void successfull(String response, int id, BaseBean bean) {
                           // The order confirmation screen opens only after the server accepts the
                           // request. It receives the same ids and quantity that were just sent.
                           Bundle bundle=new Bundle();
                              bundle.putString("oneId", oneCommodityId);
                              bundle.putString("twoId", twoCommodityId);
                              bundle.putString("totalQuantity",tv_num.getText().toString().trim());
                            skipAct(SureSingleOrderActivity.class,bundle);
                            carPopWin.dismiss();
                        }

                        @Override
                        public void defeated(BaseBean bean, Exception e, int id) {

                        }
                    }, BaseBean.class);
                }else{
                    addToCart();
                }
            }
        });
        // The popup spans the full display width and sizes its height to its content.
        carPopWin = new CommonPopupWindow.Builder(mContext)
                .setView(carPop)
                .setWidthAndHeight(getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(1f)
                .setOutsideTouchable(true)
                .create();

        // Restores full window opacity whenever the popup closes, whichever way it was dismissed.
        // This undoes the 0.5 dim set in showCarPop.
        carPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1f;
                mContext.getWindow().setAttributes(params);
            }
        });
    }
    /**
     * Posts the chosen goods, spec, member and quantity to the cart endpoint. On success it shows
     * a confirmation toast and closes the popup.
     */
    private void addToCart() {
        HashMap<String, String> params = new HashMap<>();
        params.put("oneCommodityId", oneCommodityId);
        params.put("twoCommodityId", twoCommodityId);
        params.put("memberId", Utils.getUserId());
        params.put("goodsQuantity",tv_num.getText().toString().trim());
        HttpCall.post().setContext(mContext).setParams(params).setUrl(Http.AddToCart).build().call(new HttpCallBack<GoodsDetailDataBean>() {
            @Override
            public void successfull(String response, int id, GoodsDetailDataBean bean) {
                showToast("加入购物车成功");
                carPopWin.dismiss();
            }

            @Override
            public void defeated(GoodsDetailDataBean bean, Exception e, int id) {

            }
        }, GoodsDetailDataBean.class);
    }

    private String oneCommodityId;
    private String twoCommodityId;
    private ImageView img_pop_icon;
    private TextView tv_pop_title;
    private TextView tv_pop_score;
    ImageView img_subtraction;
    ImageView img_add;
    TextView tv_num;
    Button btn_add;
    RecyclerView rv_types;
    CardTypeAdapter cardTypeAdapter;
    List<GoodsDetailDataBean.TwoListBean> types = new ArrayList<>();
    ImageView img_close;
    /**
     * Quantity chosen in the popup. It resets to 1 each time the popup opens; the handlers raise
     * it only while it is below the selected spec's stock and lower it only while it is above 1.
     */
    int num = 1;
    private GoodsDetailDataBean.GoodsDetailBean goodsDetailBean;

    /**
     * Type 1 labels the submit button for adding to the cart, and any other value labels it for
     * immediate checkout. The method then resets the popup to the first spec, quantity 1 and the
     * goods' name, dims the window and shows the popup at the bottom.
     */
    protected void showCarPop(int type) {
        // Until the goods has loaded there are no specs to pick from.
        if (shopsShopFragment.getGoodsDetail() == null) return;
        if (1 == type) {
            btn_add.setText("加入购物车");
        } else {
            btn_add.setText("立即结算");
        }
        GoodsDetailDataBean.GoodsDetailBean goodsDetail = shopsShopFragment.getGoodsDetail();
        // types is refilled from the goods' spec list on every opening, so selection position 0
        // points at the first spec.
        types.clear();
        types.addAll(goodsDetail.getTwoList());
        cardTypeAdapter.setSelectPosi(0);
        Glide.with(mContext).load(goodsDetail.getTwoList().get(0).getPic()).into(img_pop_icon);
        tv_pop_title.setText(goodsDetail.getCommodityName());
        tv_pop_score.setText(OtherUtils.formatMoneyIntegralNoSign(goodsDetail.getTwoList().get(0).getPrice(),goodsDetail.getTwoList().get(0).getIntegral()));
        oneCommodityId = goodsDetail.getId();
        twoCommodityId = goodsDetail.getTwoList().get(0).getId();

        tv_num.setText("1");
        num = 1;
        // Halves the window's opacity while the popup is shown. The dismiss listener sets it back
        // to 1.
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.5f;
        mContext.getWindow().setAttributes(params);
        carPopWin.showAtLocation((View) mContentView.findViewById(R.id.ll_car), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Adds the three fragments in tab order and passes them to the pager adapter with the matching
     * titles. It then links the tab strip to the pager.
     */
    private void setupViewPager() {
        mFragments.add(shopsShopFragment);
        mFragments.add(shopDetailFragment);
        mFragments.add(shopEvaluateFragment);
        PageViewPagerAdapter adapter = new PageViewPagerAdapter(mContext, getSupportFragmentManager(), mFragments, mTitles);
        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);
        TabUtil.setIndicator(tabs, 20, 20);
    }

    @Override
    public void bindEvent() {
        // The back icon closes the screen. It is wired here because it has no @OnClick entry.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * add_car opens the popup for the cart (type 1) and ll_buy opens it for checkout (type 2). The
     * other two open the cart screen and the order screen.
     */
    @OnClick({R.id.add_car, R.id.ll_buy, R.id.ll_car, R.id.ll_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_car:
                showCarPop(1);
                break;
            case R.id.ll_buy:
                showCarPop(2);
                break;
            case R.id.ll_car:
                skipAct(ShopCarActivity.class);
                break;
            case R.id.ll_order:
                skipAct(OrderActivity.class);
                break;
        }
    }

    /**
     * Index 2 is the evaluation fragment, following the order set in setupViewPager.
     */
    public void goToEvaluate() {
        viewpager.setCurrentItem(2);
    }
}
