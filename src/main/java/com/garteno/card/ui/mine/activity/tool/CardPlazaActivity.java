/*
 * Shows a two-column grid of decks loaded page by page from the DeckSquareList endpoint, with
 * pull-down refresh and pull-up load-more on a MyPtr frame. initView sets up the adapter and the
 * frame handler, then posts an automatic refresh that sends the first request. Both gestures call
 * initData, which shares the page and pages counters with the handler. Refresh resets page to 1,
 * each non-empty response advances it, and load-more stops once page passes pages. Tapping a deck
 * opens CardsDetailActivity with that deck's id.
 */
package com.garteno.card.ui.mine.activity.tool;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.card.R;
import com.garteno.card.adapter.PlazaAdapter;
import com.garteno.card.entity.DeckSquareDataBean;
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

public class CardPlazaActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

    /**
     * The adapter is built on the same list instance, so the list is changed in place and the
     * adapter is notified rather than the list being replaced.
     */
    private PlazaAdapter plazaAdapter;
    private List<DeckSquareDataBean.DeckSquareBean> list = new ArrayList<>();
    /**
     * page is the next page to request, and pages is the total reported by the last non-empty
     * response; starting both at 1 lets a load-more before any response still ask for page 1.
     */
    private int page = 1;
    private int pages = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_card_plaza);
        ButterKnife.bind(this);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        setTitle("套牌广场");
        setBack();

        plazaAdapter = new PlazaAdapter(mContext, list, R.layout.item_plaza);
        plazaAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The key "id" carries the tapped deck's id, taken from the row at the clicked
                // position.
                bundle.putString("id", list.get(position).getId());
                skipAct(CardsDetailActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(plazaAdapter);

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
                // Example: once all pages of a 3-page result have loaded, page is 4 and pages is
                // 3, so another pull shows the no-more toast and closes the footer without a
                // request.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // With page back at 1, the success handler clears the old rows before adding the
                // fresh first page.
                page = 1;
                initData();
            }
        });
        // The first load starts by posting autoRefresh to the frame 100 ms later; autoRefresh
        // reaches initData through onRefreshBegin.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl(Http.DeckSquareList)
                .build()
                .call(new HttpCallBack<DeckSquareDataBean>() {
                    @Override
                    public void successfull(String response, int id, DeckSquareDataBean bean) {
                        // The clear runs before the emptiness check, so a refresh that returns no
                        // rows leaves the grid empty.
                        if (page == 1) {
                            list.clear();
                        }
                        // A missing data block or empty rows leaves page and pages unchanged, so
                        // the next load-more asks for the same page again.
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            list.addAll(bean.getData().getRows());
                        }
                        plazaAdapter.notifyDataSetChanged();
                    }

                    // A failed request leaves the list and both counters as they were.
                    @Override
                    public void defeated(DeckSquareDataBean bean, Exception e, int id) {

                    }
                }, DeckSquareDataBean.class);
    }
}
