/*
 * Shows a two-column grid of goods for one category or price type, loaded page by page through
 * pull gestures. initView reads the filters from the Intent extras, wires the adapter and the pull
 * frame, then schedules an automatic refresh. A pull down resets page to 1 and a pull up asks for
 * the next page. Both run initData, whose success callback replaces or extends list and advances
 * page. The page and pages fields together decide whether load-more sends a request or stops with
 * a toast.
 */
package com.garteno.card.ui.mine.activity.shop;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.card.R;
import com.garteno.card.adapter.ShopListAdapter;
import com.garteno.card.entity.GoodsListDataBean;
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
 * @describe 商品列表
 */
public class ShopListActivity extends BaseActivity {

    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ShopListAdapter shopListAdapter;

    /**
     * Handed to the adapter by reference, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private List<GoodsListDataBean.GoodsListBean> list = new ArrayList<>();

    /**
     * page is the next page to request; pages is the last total reported by the server.
     */
    private int page = 1;
    private int pages = 1;
    private String typeId;
    private String twoTypeId;
    private String priceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_card_plaza);
        ButterKnife.bind(this);
    }

    private String typeName;

    @Override
    public void initView() {
        // getExtras() returns null for an Intent without extras, so the caller must pass a Bundle.
        // ShopTypeListActivity sends typeId, twoTypeId and typeName but no priceType, which leaves
        // priceType null here.
        typeId = getIntent().getExtras().getString("typeId");
        twoTypeId = getIntent().getExtras().getString("twoTypeId");
        priceType = getIntent().getExtras().getString("priceType");
        typeName = getIntent().getExtras().getString("typeName");
        setTitle(typeName);
        // For price type 2 or 3 a fixed title replaces typeName.
        if ("2".equals(priceType)) {
            setTitle("积分享优惠");
        } else if ("3".equals(priceType)) {
            setTitle("积分兑好礼");
        }
        setBack();

        shopListAdapter = new ShopListAdapter(mContext, list, R.layout.item_shop);
        shopListAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes list directly, which matches the grid because the adapter holds
                // this same list.
                bundle.putString("id", list.get(position).getOneId());
                skipAct(ShopDetailActivity.class, bundle);
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(shopListAdapter);

        mPtrFrame.setResistance(4.0f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh starts on release, and only once the pull reaches
        // 0.8 of the header height.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: the server reports pages 3. After page 3 loads, page becomes 4, so the
                // next pull up only shows the toast and closes the footer.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting page before initData makes the reply clear list instead of appending
                // to it.
                page = 1;
                initData();
            }
        });
        // autoRefresh triggers onRefreshBegin, which makes the first request, for page 1.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    @Override
    public void bindEvent() {
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // Empty or null filters are left out of the request rather than sent as empty values.
        if (!TextUtils.isEmpty(priceType)) {
            params.put("priceType", priceType);
        }
        if (!TextUtils.isEmpty(typeId)) {
            params.put("typeId", typeId);
        }
        if (!TextUtils.isEmpty(twoTypeId)) {
            params.put("twoTypeId", twoTypeId);
        }
        params.put("page", page + "");

        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl(Http.GoodsList)
                .build()
                .call(new HttpCallBack<GoodsListDataBean>() {
                    @Override
                    public void successfull(String response, int id, GoodsListDataBean bean) {
                        // page still holds the number just requested, so 1 means a refresh and the
                        // old rows are dropped.
                        if (page == 1) {
                            list.clear();
                        }
                        // A reply without data or rows leaves page and pages unchanged, so the
                        // next load-more asks for the same page again.
                        if (bean.getData() != null && bean.getData().getRows() != null) {
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            list.addAll(bean.getData().getRows());
                        }

                        shopListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(GoodsListDataBean bean, Exception e, int id) {

                    }
                }, GoodsListDataBean.class);
    }
}
