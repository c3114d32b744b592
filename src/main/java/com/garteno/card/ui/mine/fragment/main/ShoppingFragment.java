/*
 * Builds the shop home tab: a carousel of banner images, a two-column product grid, and title-bar
 * shortcuts to search, cart, categories and filtered product lists. getData posts an empty
 * parameter map to Http.StoreMainList. On success it empties and refills the three shared lists,
 * rebuilds the banner and tells shopAdapter to redraw the grid. initView starts the first load,
 * and pull-to-refresh and the tv_exchange button call getData again. The banner turns on its own
 * only while the fragment is resumed, and the ButterKnife bindings last from onCreateView to
 * onDestroyView.
 */
package com.garteno.card.ui.mine.fragment.main;

import com.garteno.card.http.Http;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garteno.card.view.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.garteno.card.R;
import com.garteno.card.adapter.ShopAdapter;
import com.garteno.card.entity.StoreMainDataBean;
import com.garteno.card.ui.mine.activity.shop.ShopCarActivity;
import com.garteno.card.ui.mine.activity.shop.ShopDetailActivity;
import com.garteno.card.ui.mine.activity.shop.ShopListActivity;
import com.garteno.card.ui.mine.activity.shop.ShopSearchActivity;
import com.garteno.card.ui.mine.activity.shop.ShopTypeListActivity;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseFragment;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingFragment extends BaseFragment {
    @BindView(R.id.iv_person)
    ImageView ivPerson;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.img_tittle)
    ImageView imgTittle;
    @BindView(R.id.tv_text_normal)
    TextView tvTextNormal;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_unread)
    TextView tvUnread;
    @BindView(R.id.dist_fl_title_function)
    FrameLayout distFlTitleFunction;
    @BindView(R.id.ll_tittle)
    LinearLayout llTittle;
    @BindView(R.id.ll_discounts)
    LinearLayout llDiscounts;
    @BindView(R.id.ll_gift)
    LinearLayout llGift;
    Unbinder unbinder;
    @BindView(R.id.grid)
    RecyclerView grid;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.swipref)
    SwipeRefreshLayout swipref;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_shopping;
    }

    /**
     * Inner rather than static, so its click listener can call the fragment's skipAct. The banner
     * asks for one new holder per page through the creator in initBanner.
     */
    public class LocalImageHolderView implements Holder<StoreMainDataBean.CarouselListBean> {
        private ImageView imageView;
        private View view;

        @Override
        public View createView(Context context) {
            // Inflated with a null parent, so the banner attaches the returned view itself; the
            // ImageView is kept for UpdateUI.
            view = LayoutInflater.from(context).inflate(R.layout.bannner, null);
            imageView = (ImageView) view.findViewById(R.id.img);
            return view;
        }

        @Override
        public void UpdateUI(Context context, final int position, final StoreMainDataBean.CarouselListBean data) {
            Glide.with(context).load(data.getImgUrlPath()).into(imageView);
            //条转图片点击

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TextUtils.isEmpty is true for both null and "", so a banner without a goods
                    // id only displays and a tap on it does nothing.
                    if (!TextUtils.isEmpty(data.getGoodsId()))
                    {
                        Bundle bundle=new Bundle();
                        bundle.putString("id",data.getGoodsId());
                        skipAct(ShopDetailActivity.class,bundle);
                    }
                }
            });
        }

    }

    @Override
    public void initView() {
        tvTitleName.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.VISIBLE);
        tvTitleName.setText("  商城");
        ivSearch.setImageResource(R.drawable.shopping);
        // initCommodity must run before getData, because shopAdapter is created there and the
        // reply handler calls shopAdapter.notifyDataSetChanged.
        initCommodity();
        getData();
        Drawable leftDrawable = getResources().getDrawable(R.drawable.icon_search);
        // setCompoundDrawables draws a drawable only inside the bounds already set on it, so the
        // bounds are first fixed to the icon's minimum width and height.
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        tvTitleName.setCompoundDrawables(leftDrawable, null, null, null);
        // This listener replaces the one the view binding put on tv_title_name, so a tap on the
        // title opens ShopSearchActivity instead of reaching onViewClicked.
        tvTitleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAct(ShopSearchActivity.class);
            }
        });
        // iv_back gets a different image and is used as a shortcut to ShopTypeListActivity.
        ivBack.setImageResource(R.drawable.dingdan);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAct(ShopTypeListActivity.class);
            }
        });

    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        HttpCall.post()
                .setContext(mContext)
                .setParams(map)
                .setUrl(Http.StoreMainList)
                .build()
                .call(new HttpCallBack<StoreMainDataBean>() {
                    @Override
                    public void successfull(String response, int id, StoreMainDataBean bean) {
                        // Both the success and failure handlers stop the refresh spinner, so a
                        // pull always ends.
                        swipref.setRefreshing(false);
                        // All three lists are cleared before the null checks, so a reply without
                        // data leaves the grid empty. The lists are cleared and refilled in place
                        // and never reassigned, so the objects given to ShopAdapter and to the
                        // banner stay the ones that change.
                        carouselList.clear();
                        commodityList.clear();
                        typeList.clear();
                        if (bean.getData() != null) {
                            if (bean.getData().getCarouselList() != null)
                                carouselList.addAll(bean.getData().getCarouselList());
                            if (bean.getData().getCommodityList() != null)
                                commodityList.addAll(bean.getData().getCommodityList());
                            // initBanner is reached only when the reply has a type list; it then
                            // builds the pages from the carousel list filled just above.
                            if (bean.getData().getTypeList() != null) {
                                typeList.addAll(bean.getData().getTypeList());
                                initBanner();
                            }
                        }
                        // This also runs when data is null, so the grid redraws to match the
                        // cleared list.
                        shopAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void defeated(StoreMainDataBean bean, Exception e, int id) {
                        // On failure the lists and the grid keep their previous contents.
                        swipref.setRefreshing(false);

                    }
                }, StoreMainDataBean.class);
    }

    /**
     * Shared by getData, the adapter, the item click handler and the banner; every successful
     * getData empties and refills each of them.
     */
    private List<StoreMainDataBean.CarouselListBean> carouselList = new ArrayList<>();
    private List<StoreMainDataBean.CommodityListBean> commodityList = new ArrayList<>();
    private List<StoreMainDataBean.TypeListBean> typeList = new ArrayList<>();
    /**
     * Created in initCommodity; both the grid and getData's reply handler depend on it.
     */
    ShopAdapter shopAdapter;

    private void initCommodity() {
        shopAdapter = new ShopAdapter(mContext, commodityList, R.layout.item_shop_);
        shopAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes commodityList, the same list the adapter displays.
                bundle.putString("id", commodityList.get(position).getId());
                skipAct(ShopDetailActivity.class, bundle);
            }
        });
        // With nested scrolling off, the grid does not pass its scroll events to a
        // nested-scrolling parent; the grid manager lays products out two per row.
        grid.setNestedScrollingEnabled(false);
        grid.setLayoutManager(new GridLayoutManager(mContext, 2));
        grid.setAdapter(shopAdapter);
    }

    //初始化banner
    private void initBanner() {
        // An empty carousel leaves the banner as it was, with no pages set.
        if (carouselList == null || carouselList.size() == 0)
            return;
        convenientBanner.setPages(
                new CBViewHolderCreator<ShoppingFragment.LocalImageHolderView>() {
                    @Override
                    public ShoppingFragment.LocalImageHolderView createHolder() {
                        return new ShoppingFragment.LocalImageHolderView();
                    }
                }, carouselList)
                //设置圆点指示器位置
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                //设置ViewPager切换效果，即缩小切换
                .setPageTransformer(new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(View page, float position) {
                        // Pages shrink on both axes by 30% of their distance from the centre. At
                        // position 0 the scale stays 1.0, at 0.5 it is 0.85, and one full page
                        // away at 1 it is 0.7.
                        page.setScaleY(1 - (float) (0.3 * Math.abs(position)));
                        page.setScaleX(1 - (float) (0.3 * Math.abs(position)));
                    }
                });
    }

    @Override
    public void bindEvent() {
        //下拉配置
        swipref.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipref.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimary, R.color.colorPrimaryDark);
        // Pulling down reloads through getData, whose handlers stop the spinner.
        swipref.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    @OnClick({R.id.iv_search, R.id.ll_discounts, R.id.ll_gift, R.id.tv_exchange,R.id.tv_title_name})
    public void onViewClicked(View view) {
        // One bundle is made per click; only the two list cases fill it and the others ignore it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_search:
                //购物车
                skipAct(ShopCarActivity.class);
                break;
            case R.id.ll_discounts:
                //优惠商品
                bundle.putString("priceType", "2");
                skipAct(ShopListActivity.class, bundle);
                break;
            case R.id.ll_gift:
                //积分兑换
                bundle.putString("priceType", "3");
                skipAct(ShopListActivity.class, bundle);
                break;
            // Reloads the same data that a pull-to-refresh loads.
            case R.id.tv_exchange:
                getData();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind returns the ShoppingFragment_ViewBinding that finds every field's view
        // and attaches the click listeners; it is kept in unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners; the views must not be used after this.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turning starts on each resume and moves one page every 3000 ms. stopTurning in onPause
        // halts it while the tab is not in the foreground.
        convenientBanner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
    }
}
