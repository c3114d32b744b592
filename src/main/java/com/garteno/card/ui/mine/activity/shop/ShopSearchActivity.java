/*
 * Searches goods by name and shows the hits in a two-column grid, with pull down to reload and
 * pull up for more. No request runs on opening; the first one comes from Enter in the search box
 * or from a pull. The key listener and onRefreshBegin both set page to 1 before initData, which
 * reads the search text only for page 1. The success callback replaces or extends list and
 * advances page. Load-more compares page with pages to choose between a request and a toast.
 */
package com.garteno.card.ui.mine.activity.shop;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.adapter.ShopAdapter;
import com.garteno.card.entity.ShopSearchResultDataBean;
import com.garteno.card.entity.StoreMainDataBean;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.NumberFormat;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe 商品搜索
 */
public class ShopSearchActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Shared by reference with shopAdapter; every update happens in place and is followed by
     * notifyDataSetChanged.
     */
    private List<StoreMainDataBean.CommodityListBean> list = new ArrayList<>();
    private int page = 1;
    private int pages = 1;
    private String commodityName;

    private ShopAdapter shopAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_shop_search);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        shopAdapter = new ShopAdapter(mContext, list, R.layout.item_shop_);
        shopAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Search rows open the detail screen with getId, where the category list uses
                // getOneId for the same extra.
                bundle.putString("id", list.get(position).getId());
                skipAct(ShopDetailActivity.class, bundle);
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(shopAdapter);

        mPtrFrame.setResistance(4.0f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Same stop rule as the category list: once page has passed the server's page
                // count, only a toast is shown and the footer is closed.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                initData();
            }
        });
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // The box is read when page 1 is requested. Load-more keeps the text that loaded page 1,
        // so its rows belong to the same search. Empty text sends no commodityName at all.
        if (page == 1) commodityName = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(commodityName)) {
            params.put("commodityName", commodityName);
        }
        params.put("page", page + "");

        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl(Http.StoreSearch)
                .build()
                .call(new HttpCallBack<ShopSearchResultDataBean>() {
                    @Override
                    public void successfull(String response, int id, ShopSearchResultDataBean bean) {
                        // page still equals the number requested, so 1 means a fresh search whose
                        // rows replace the old ones.
                        if (page == 1) {
                            list.clear();
                        }
                        // An empty page leaves page and pages as they were, so a later load-more
                        // repeats the same page number.
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            list.addAll(bean.getData().getRows());
                        }

                        shopAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(ShopSearchResultDataBean bean, Exception e, int id) {

                    }
                }, ShopSearchResultDataBean.class);
    }

    /**
     * Only the back icon is bound here; it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void bindEvent() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey is called for both key down and key up. Acting on ACTION_UP only makes one
                // press of Enter start one search.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    page = 1;
                    initData();
                }
                // Returning false leaves the key event unconsumed, so the text view still does its
                // own handling.
                return false;
            }
        });
    }

}
