/*
 * Shows a two-pane card wallet: the left list holds card series and the right list shows a paged
 * list of cards for the selected series. The left list is loaded once at start. When it arrives,
 * the right list is loaded for the first series. Tapping a series, or pulling down, reloads the
 * right list from page 1, and pulling up loads the next page. The page, pages, selectLeftPosi and
 * rightCalls fields are shared by these paths. rightCalls makes sure only the newest right-side
 * reply is applied, so a late reply for another series or page cannot overwrite the list.
 */
package com.garteno.card.ui.mine.activity.tool;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.card.R;
import com.garteno.card.adapter.CardPackageAdapter;
import com.garteno.card.adapter.CardPackageTpyeAdapter;
import com.garteno.card.entity.CardPackageLeftDataBean;
import com.garteno.card.entity.CardPackageRightDataBean;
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

public class CardPackageActivity extends BaseActivity {


    @BindView(R.id.rc_left)
    RecyclerView rcLeft;
    @BindView(R.id.rc_right)
    RecyclerView rcRight;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

    CardPackageTpyeAdapter leftAdapter;
    CardPackageAdapter rightAdapter;
    private List<CardPackageLeftDataBean.CardPackageLeftBean> leftList = new ArrayList<>();
    private List<CardPackageRightDataBean.CardPackageRightBean> rightList = new ArrayList<>();
    /**
     * page is the next page to request, starting at 1; pages is the total page count from the last
     * non-empty reply, so page > pages means everything has been loaded.
     */
    private int page = 1;
    private int pages = 1;

    /**
     * Index into leftList of the selected series, used by getRightData to pick the seriesId; it
     * stays 0 until a series is tapped.
     */
    private int selectLeftPosi = 0;
    /**
     * Counts the right-side requests; only the answer to the latest one is shown.
     */
    private int rightCalls = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_card_package);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setBack();
        setTitle("卡包");

        rightAdapter = new CardPackageAdapter(mContext, rightList, R.layout.item_card_packge);
        rightAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                //卡片搜索
                if (!TextUtils.isEmpty(rightList.get(position).getRelevantCard())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cardCode", rightList.get(position).getRelevantCard());
                    bundle.putString("id", rightList.get(position).getId());
                    skipAct(CardPackageResultActivity.class,bundle);
                }
            }
        });
        leftAdapter = new CardPackageTpyeAdapter(mContext, leftList, R.layout.item_card_packge);
        leftAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks the tapped series in the adapter, records its index and restarts the right
                // list from page 1.
                leftAdapter.setSelectPosi(position);
                selectLeftPosi = position;
                refreshRightData();
            }
        });
        rcLeft.setLayoutManager(new LinearLayoutManager(mContext));
        rcLeft.setAdapter(leftAdapter);

        rcRight.setLayoutManager(new LinearLayoutManager(mContext));
        rcRight.setAdapter(rightAdapter);

        mPtrFrame.setResistance(4);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh starts when the finger is released past the
        // threshold, not as soon as the threshold is reached.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // For example, if the last reply reported 3 pages and three pages have loaded,
                // page is 4. A pull-up then shows the toast and closes the footer itself, because
                // no request will close it.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    getRightData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshRightData();
            }
        });

        // The left list is requested first, because getRightData needs a series id and returns
        // early while leftList is empty.
        initLeft();
    }

    private void initLeft() {
        HashMap<String, String> params = new HashMap<>();
        HttpCall.post().setContext(mContext)
                .setParams(params)
                .setUrl(Http.CardBagLeftList)
                .build()
                .call(new HttpCallBack<CardPackageLeftDataBean>() {

                    @Override
                    public void successfull(String response, int id, CardPackageLeftDataBean bean) {
                        // A missing or empty series list leaves both panes empty, and no right
                        // request is sent.
                        if (bean.getData() == null || bean.getData().isEmpty()) {
                            return;
                        } else {
                            leftList.addAll(bean.getData());
                            leftAdapter.notifyDataSetChanged();
                            //获取右侧数据
                            refreshRightData();
                        }
                    }

                    @Override
                    public void defeated(CardPackageLeftDataBean bean, Exception e, int id) {

                    }
                }, CardPackageLeftDataBean.class);

    }

    private void refreshRightData() {
        // Only the page counter is reset; the old rows stay visible until the page-1 reply clears
        // them.
        page = 1;
        getRightData();
    }

    private void getRightData() {
        // This guard also stops a pull gesture from sending a request before any series has
        // arrived.
        if (leftList.isEmpty()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("seriesId", leftList.get(selectLeftPosi).getId());
        params.put("page", page + "");
        // Each request takes a new number. Example: tap series A (call 1), then series B (call 2).
        // If A's reply arrives after B's request was sent, its call 1 no longer equals rightCalls
        // 2, so it is ignored.
        final int call = ++rightCalls;
        HttpCall.post().setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl(Http.CardBagRightList)
                .build()
                .call(new HttpCallBack<CardPackageRightDataBean>() {

                    @Override
                    public void successfull(String response, int id, CardPackageRightDataBean bean) {
                        // An older series or page answering late is dropped.
                        if (call != rightCalls) {
                            return;
                        }
                        // The check reads the shared page field at reply time; page 1 means this
                        // reply starts a fresh list, so the old rows are cleared before appending.
                        if (page == 1) {
                            rightList.clear();
                        }
                        // An empty or missing page leaves page and pages unchanged, so the next
                        // pull-up asks for the same page again.
                        if (bean.getData() == null || bean.getData().getRows().isEmpty()) {
                        } else {
                            // pages comes from the server value through NumberFormat.toInt. page
                            // then advances, so after page 1 of 3 arrives the next pull-up
                            // requests page 2.
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            rightList.addAll(bean.getData().getRows());
                        }
                        // The adapter is notified in both branches, so a page-1 reply with no rows
                        // still shows the cleared list.
                        rightAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(CardPackageRightDataBean bean, Exception e, int id) {

                    }
                }, CardPackageRightDataBean.class);
    }

    @Override
    public void bindEvent() {

    }
}
