/*
 * Loads one goods item's detail and shows it as a product page. The item id comes from the
 * fragment's arguments and is posted to the goods-detail endpoint. The success callback fills the
 * text views, stores the detail for getGoodsDetail, and feeds the non-empty picture URLs to the
 * banner. Each banner page is drawn by a LocalImageHolderView, which loads its URL with Glide. The
 * banner turns pages by itself only between onResume and onPause.
 */
package com.garteno.card.ui.mine.fragment.shop;

import com.garteno.card.http.Http;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.garteno.card.R;
import com.garteno.card.entity.GoodsDetailDataBean;
import com.garteno.card.uitl.OtherUtils;
import com.garteno.card.view.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseFragment;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopsShopFragment extends BaseFragment {
    @BindView(R.id.tv_name)
    TextView tvName;//商品名称
    @BindView(R.id.tv_money)
    TextView tvMoney;//钱
    @BindView(R.id.tv_sales)
    TextView tvSales;//销售量
    @BindView(R.id.tv_repertory)
    TextView tvRepertory;//库存量
    @BindView(R.id.tv_desc)
    TextView tvDesc;//描述
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    private List<GoodsDetailDataBean.TwoListBean> twoList;
    /**
     * Null until the detail request succeeds; set only in the success callback, so getGoodsDetail
     * can return null if called before the response arrives.
     */
    private GoodsDetailDataBean.GoodsDetailBean goodsDetailBean;

    private String id;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_shop_shop;
    }

    @Override
    public void initView() {
        initData();
    }

    private void initData() {
        // Requires the fragment to have been created with an arguments bundle; getArguments()
        // returns null otherwise and this line throws.
        id = getArguments().getString("id");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);

        HttpCall
                .post()
                .setContext(mContext)
                .setParams(params)
                .setUrl(Http.GoodsDetail)
                .build()
                .call(new HttpCallBack<GoodsDetailDataBean>() {
                    @Override
                    public void successfull(String response, int id, GoodsDetailDataBean bean) {
                        // The callback uses bean.getData() without a null check, so a response
                        // without data fails here before any view is filled.
                        goodsDetailBean = bean.getData();

                        twoList = goodsDetailBean.getTwoList();


                        //商品名称
                        tvName.setText(goodsDetailBean.getCommodityName());


                        //钱
                        tvMoney.setText(OtherUtils.formatMoneyIntegral(goodsDetailBean.getPrice(), goodsDetailBean.getIntegral()));
                        //销售量
                        tvSales.setText(goodsDetailBean.getSalesVolume());
                        //库存量
                        tvRepertory.setText(goodsDetailBean.getStock());
                        //描述
                        tvDesc.setText(goodsDetailBean.getBewrite());
                        //商品图片
                        List<String> banners = new ArrayList<>();
                        // Pictures keep their slot order and empty or null slots are skipped, e.g.
                        // only picOne and picThree set gives banners = [picOne, picThree] and a
                        // two-page banner.
                        if (!TextUtils.isEmpty(goodsDetailBean.getPicOne())) {
                            banners.add(goodsDetailBean.getPicOne());
                        }
                        if (!TextUtils.isEmpty(goodsDetailBean.getPicTwo())) {
                            banners.add(goodsDetailBean.getPicTwo());
                        }
                        if (!TextUtils.isEmpty(goodsDetailBean.getPicThree())) {
                            banners.add(goodsDetailBean.getPicThree());
                        }
                        if (!TextUtils.isEmpty(goodsDetailBean.getPicFour())) {
                            banners.add(goodsDetailBean.getPicFour());
                        }
                        if (!TextUtils.isEmpty(goodsDetailBean.getPicFive())) {
                            banners.add(goodsDetailBean.getPicFive());
                        }

                        // Each page gets a new LocalImageHolderView, and the banner list decides
                        // how many pages exist.
                        convenientBanner
                                .setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                                    @Override
                                    public LocalImageHolderView createHolder() {
                                        return new LocalImageHolderView();
                                    }
                                }, banners)
                                .setPageIndicator(new int[]{R.drawable.diot_lit, R.drawable.diot_big})
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                                .setPageTransformer(new ViewPager.PageTransformer() {
                                    @Override
                                    public void transformPage(View page, float position) {
                                        //第page页的一部分,位置position
                                        page.setScaleY(1 - (float) (Math.abs(position) * (0.3)));
                                        page.setScaleX(1 - (float) (Math.abs(position) * (0.3)));

                                    }
                                });
                    }

                    @Override
                    public void defeated(GoodsDetailDataBean bean, Exception e, int id) {

                    }
                }, GoodsDetailDataBean.class);
    }

    //获取商品信息
    public GoodsDetailDataBean.GoodsDetailBean getGoodsDetail() {
        // Lets the hosting screen read the loaded detail; returns null until the request in
        // initData has succeeded.
        return goodsDetailBean;
    }

    @Override
    public void bindEvent() {

    }

    /**
     * Holder for one banner page: createView must run first because it sets imageView, which
     * UpdateUI then loads the page's URL into.
     */
    public class LocalImageHolderView implements Holder<String> {
        private View view;
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // Inflated without a parent, so the banner attaches the returned view itself.
            view = LayoutInflater.from(context).inflate(R.layout.bannner, null);
            imageView = (ImageView) view.findViewById(R.id.img);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, final String data) {
            Glide.with(context)
                    .load(data)
                    .into(imageView);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Auto-turning to the next page every 3000 ms starts on each resume and is stopped in
        // onPause, so it only runs while the fragment is in the foreground.
        convenientBanner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
    }
}
