/*
 * Shows the news category list under a carousel banner header, with pull-to-refresh and load-more
 * paging. initHead inflates the header and finds the banner before initView attaches it to the
 * adapter. Each successful response from initData rebuilds the banner from the carousel list and
 * pages the rows. `page` is the next page to request and `pages` is the server's reported total. A
 * refresh keeps the old rows until page 1 arrives and clears them only then. The banner auto-turns
 * only while the fragment is resumed, and each banner image opens a different screen depending on
 * its link type.
 */
package com.garteno.card.ui.mine.fragment.main;

import com.garteno.card.http.Http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garteno.card.view.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.garteno.card.R;
import com.garteno.card.adapter.NewAdapter;
import com.garteno.card.entity.InfoTypeDataBean;
import com.garteno.card.ui.mine.activity.forum.ForumDetailActivity;
import com.garteno.card.ui.mine.activity.news.DetailActivity;
import com.garteno.card.ui.mine.activity.news.NewsDetailActivity;
import com.garteno.card.ui.mine.activity.news.SearchActivity;
import com.garteno.card.ui.mine.activity.shop.ShopDetailActivity;
import com.garteno.card.ui.mine.activity.tool.CardDetilActivity;
import com.garteno.card.uitl.Utils;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseFragment;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.ui.Hybrid.WebActivity;
import com.qinq.library.util.NumberFormat;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("WrongConstant")
public class NewFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    NewAdapter newAdapter;
    private List<InfoTypeDataBean.InfoTypeBean> list = new ArrayList<>();

    /**
     * Header holding the banner. It is built by initHead, which must run before anything in
     * initView touches convenientBanner.
     */
    private View head;
    /**
     * Not bound by annotation, because it lives in the separately inflated header rather than the
     * fragment's own layout.
     */
    ConvenientBanner convenientBanner;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    private int page = 1;
    private int pages = 1;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_new;
    }

    @Override
    public void initView() {
        // This must come first, because addHeaderView and setViewPager below both use what it
        // creates.
        initHead();
        tvTitleName.setText("资讯");
        tvTitleName.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.VISIBLE);
        ivSearch.setImageResource(R.drawable.search);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAct(SearchActivity.class);
            }
        });
        newAdapter = new NewAdapter(mContext, list, R.layout.item_news);
        newAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the category id as "informationTypeId" and its name as "title" to the
                // category screen.
                bundle.putString("informationTypeId", list.get(position).getId());
                bundle.putString("title", list.get(position).getName());
                skipAct(NewsDetailActivity.class, bundle);
            }
        });
        // Puts the banner header above the category rows.
        newAdapter.addHeaderView(head);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(newAdapter);

        //给刷新控件设置刷新的一些属性
        mPtrFrame.setResistance(4);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Only the page is reset here. The list is cleared later in successfull while page
                // is still 1, so old rows stay visible during the request.
                page = 1;
                initData();
            }
        });
        mPtrFrame.setViewPager(convenientBanner.getViewPager());
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);


    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        // The current user's id is sent together with the page number.
        map.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(mContext)
                .setParams(map)
                .setPtrFrame(mPtrFrame)
                .setUrl(Http.InfoTypeList)
                .build()
                .call(new HttpCallBack<InfoTypeDataBean>() {
                    @Override
                    public void successfull(String response, int id, InfoTypeDataBean bean) {

                        // The banner is rebuilt on every successful response, including load-more
                        // pages. It is skipped when data is null or the carousel list is empty,
                        // which leaves the previous banner pages in place.
                        if (bean.getData() != null && !bean.getData().getCarouselList().isEmpty()) {
                            convenientBanner.setCanLoop(true);
                            convenientBanner.setPages(new CBViewHolderCreator<NewFragment.LocalImageHolderView>() {
                                @Override
                                public NewFragment.LocalImageHolderView createHolder() {
                                    return new NewFragment.LocalImageHolderView();
                                }
                            }, bean.getData().getCarouselList())
                                    //设置指示器的样式和位置
                                    .setPageIndicator(new int[]{R.drawable.diot1, R.drawable.diot})
                                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                    .setPageTransformer(new ViewPager.PageTransformer() {
                                        @Override
                                        public void transformPage(View page, float position) {

                                            // Scales each page by 1 - 0.3 × |position|. The
                                            // centred page (position 0) stays at full size, and a
                                            // neighbour at position ±1 shrinks to 0.7.
                                            page.setScaleY(1 - (float) (Math.abs(position) * 0.3));
                                            page.setScaleX(1 - (float) (Math.abs(position) * 0.3));
                                        }
                                    });
                        }

                        // With no rows, a page-1 response empties the list, so a refresh that
                        // returns nothing clears the screen. A later page leaves the list, page
                        // and pages unchanged.
                        if (bean.getData() == null || bean.getData().getPageInfo().getRows().isEmpty()) {
                            if (page == 1) {
                                list.clear();
                                newAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        // Clearing here rather than in onRefreshBegin keeps the old rows on screen
                        // until replacements are ready.
                        if (page == 1) {
                            list.clear();
                        }
                        // For example, page 1 of a two-page result sets pages=2 and page=2. The
                        // next load-more fetches page 2 and leaves page=3, so the one after that
                        // shows the no-more-data toast instead of requesting.
                        pages = NumberFormat.toInt(bean.getData().getPageInfo().getPages());
                        page++;
                        list.addAll(bean.getData().getPageInfo().getRows());

                        newAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(InfoTypeDataBean infoTypeDataBean, Exception e, int id) {

                    }
                }, InfoTypeDataBean.class);
    }

    private void initHead() {
        // Inflated without a parent. It is attached to the list later through addHeaderView.
        head = LayoutInflater.from(mContext).inflate(R.layout.head_news, null);
        convenientBanner = (ConvenientBanner) head.findViewById(R.id.convenientBanner);
    }

    @Override
    public void bindEvent() {

    }


    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

    /**
     * Holder for one banner page. createView inflates the page layout and keeps its ImageView, and
     * UpdateUI binds a carousel item into it. It is an inner class so it can use the fragment's
     * skipAct and mContext.
     */
    public class LocalImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<InfoTypeDataBean.CarouselListBean> {
        private View view;
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            view = LayoutInflater.from(context).inflate(R.layout.bannner, null);
            imageView = (ImageView) view.findViewById(R.id.img);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position,final InfoTypeDataBean.CarouselListBean bean) {
            // The click listener is replaced on each bind, so a tap always acts on the bean
            // currently shown at that position.
            Glide.with(context).load(bean.getImgUrlPath()).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    //1 外部链接  2商品  3资讯  4卡片册  5论坛帖子
                    switch (bean.getHrefType()){
                        case "1":
                            WebActivity.start(mContext,bean.getHrefUrl(),"详情");
                            break;
                        case "2":
                            bundle.putString("id",bean.getGoodsId());
                            skipAct(ShopDetailActivity.class,bundle);
                            break;
                        case "3":
                            bundle.putString("id",bean.getGoodsId());
                            bundle.putString("title","资讯详情");
                            skipAct(DetailActivity.class,bundle);
                            break;
                        case "4":
                            bundle.putString("id",bean.getGoodsId());
                            skipAct(CardDetilActivity.class,bundle);
                            break;
                        case "5":
                            bundle.putString("postId",bean.getGoodsId());
                            skipAct(ForumDetailActivity.class,bundle);
                            break;
                    }
                }
            });
        }

    }


}
