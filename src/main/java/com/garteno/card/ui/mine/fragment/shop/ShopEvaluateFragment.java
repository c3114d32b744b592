/*
 * Shows the user reviews for one item, whose id comes from the "id" argument, as a paged
 * pull-to-refresh list that starts loading shortly after the view is built. Refresh clears the
 * list and restarts at page 1; load-more asks for the next page while page is within pages, and
 * otherwise shows a toast. initData posts the id as oneId with the page number, and each
 * successful response appends its rows and advances page.
 */
package com.garteno.card.ui.mine.fragment.shop;

import com.garteno.card.http.Http;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garteno.card.R;
import com.garteno.card.adapter.ShopEvaluateAdapter;
import com.garteno.card.entity.CommentDataBean;
import com.qinq.library.base.BaseFragment;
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
 * 用户评价
 */

public class ShopEvaluateFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;


    private ShopEvaluateAdapter shopEvaluateAdapter;

    private List<CommentDataBean.CommentBean> list = new ArrayList<>();
    /**
     * Set once from the arguments in initView and sent with every request.
     */
    private String oneId;
    /**
     * page is the next page to request and pages the total last reported by the server; both start
     * at 1, so the first load-more is allowed.
     */
    private int page = 1;
    private int pages = 1;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_shop_evaluate;
    }

    @Override
    public void initView() {
        oneId = getArguments().getString("id");

        shopEvaluateAdapter = new ShopEvaluateAdapter(mContext, list, R.layout.item_shop_evaluate);
        shopEvaluateAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {


            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(shopEvaluateAdapter);

        mPtrFrame.setResistance(4f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: with pages 2, pages 1 and 2 load; when page reaches 3 a toast is shown
                // and the footer closes without a request.
                if (page <= pages) {
                    initData();
                } else {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The list is cleared before the request, so the old reviews disappear even if the
                // request fails.
                list.clear();
                page = 1;
                initData();
            }
        });
        // The automatic refresh is posted 100 ms after initView and runs onRefreshBegin, which
        // loads page 1.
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

    // 用户评价
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("oneId", oneId);
        params.put("page", page + "");
        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame).setUrl(Http.FindCommentList).build().call(new HttpCallBack<CommentDataBean>() {
            @Override
            public void successfull(String response, int id, CommentDataBean bean) {
                // Only a null bean is skipped; an empty rows list still advances page and updates
                // pages. Example: page 1 returning pages "3" leaves page at 2 and pages at 3.
                if (bean != null) {
                    pages = NumberFormat.toInt(bean.getData().getPages());
                    page++;
                    list.addAll(bean.getData().getRows());
                    shopEvaluateAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void defeated(CommentDataBean bean, Exception e, int id) {

            }
        }, CommentDataBean.class);
    }

}
