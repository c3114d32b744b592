/*
 * Shows a paged list of comments for one article, whose id arrives as the "id" intent extra. The
 * pull-to-refresh frame drives paging: a refresh or a return to the foreground restarts at page 1,
 * and a load-more gesture fetches the next page while page is no greater than pages. initData
 * posts informationId and page, and its success handler appends the rows, advances page and stores
 * the server's page count. The list is shared with CommentAdapter, so each notifyDataSetChanged
 * shows what the handler changed. Tapping ll_edit opens NewcommentActivity with the same article
 * id.
 */
package com.garteno.card.ui.mine.activity.news;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.adapter.CommentAdapter;
import com.garteno.card.entity.CommentDataBean;
import com.qinq.library.base.BaseActivity;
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

public class CommentListActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;

    /**
     * list is the adapter's own backing list, so it is changed in place and never replaced.
     */
    private CommentAdapter commentAdapter;
    private List<CommentDataBean.CommentBean> list = new ArrayList<>();
    /**
     * page is the next page to request, not the last one shown; it starts at 1 and only moves
     * forward after a non-empty response.
     */
    private int page = 1;
    /**
     * pages is the total page count from the last successful response; it starts at 1 so the first
     * load-more is allowed before any data has arrived.
     */
    private int pages = 1;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_comment_list);
    }

    @Override
    public void initView() {
        setTitle("文章评论");
        setBack();
        // The article id is sent as informationId on every page request and handed on to the
        // comment editor.
        id = getIntent().getExtras().getString("id");
        commentAdapter = new CommentAdapter(mContext, list, R.layout.item_comment);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(commentAdapter);
        // Pull frame tuning: resistance 4, refresh fires at 0.8 of the header height, and with
        // pull-to-refresh off the refresh starts on release rather than while pulling.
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
                // Example: after page 3 of 3 loads, page is 4 and pages is 3, so the next
                // load-more only shows the toast and closes the footer without a request.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes the success handler clear the old rows before adding the
                // fresh first page.
                page = 1;
                initData();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded from page 1 each time the screen returns to the foreground,
        // including after the editor opened from ll_edit closes.
        page = 1;
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("informationId", id);
        params.put("page", page + "");
        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame).setUrl(Http.CommenttList)
                .build()
                .call(new HttpCallBack<CommentDataBean>() {
                    @Override
                    public void successfull(String response, int id, CommentDataBean bean) {
                        // Rows are used only when data is present and non-empty; an empty later
                        // page leaves page unchanged, so the same page is asked for again on the
                        // next load-more.
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                            // On page 1 the list is cleared first, so a refresh replaces the rows
                            // instead of appending duplicates.
                            if (page == 1) {
                                list.clear();
                            }
                            // The page count and page++ are updated only here; for example, page 1
                            // of "3" leaves page at 2 and pages at 3.
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            list.addAll(bean.getData().getRows());
                            commentAdapter.notifyDataSetChanged();
                            tvNum.setText(bean.getData().getTotal());
                        } else if (page == 1) {
                            list.clear();
                            commentAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void defeated(CommentDataBean bean, Exception e, int id) {

                    }
                }, CommentDataBean.class);
    }

    @Override
    public void bindEvent() {

    }

    /**
     * Only ll_edit is wired to this handler; the article id goes along so the editor knows which
     * article it comments on.
     */
    @OnClick({R.id.ll_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_edit:
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                skipAct(NewcommentActivity.class, bundle);
                break;
        }
    }
}
