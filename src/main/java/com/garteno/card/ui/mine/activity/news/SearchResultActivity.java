/*
 * Shows news search results for a query passed in as the "title" extra, loading them page by page
 * from the info-list endpoint into a RecyclerView inside a pull-to-refresh frame. initView builds
 * the adapter and the pull handlers, then starts an automatic refresh. Each pull or search calls
 * initData, which posts the current title and page and merges the reply into the shared list. The
 * page and pages fields carry paging state between calls: a non-empty reply advances page, and
 * load-more stops once page passes pages. Pressing Enter in the search field saves the query to a
 * Paper-backed history of at most ten entries and restarts from page one.
 */
package com.garteno.card.ui.mine.activity.news;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.garteno.card.adapter.NewDetailAdapter;
import com.garteno.card.entity.InfoListDataBean;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.NumberFormat;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchResultActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    TextView etSearch;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

    private NewDetailAdapter newAdapter;
    /**
     * Backing list shared with the adapter; it is changed in place so notifyDataSetChanged sees
     * the new contents.
     */
    private List<InfoListDataBean.InfoBean> list = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it is incremented only after a page returns rows.
     */
    private int page = 1;
    /**
     * Total page count from the last non-empty reply; it starts at 1 so the first load is allowed.
     */
    private int pages = 1;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_new_search_result);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The launching intent must carry extras; the initial query comes from their "title"
        // entry.
        title = getIntent().getExtras().getString("title");
        etSearch.setText(title);

        newAdapter = new NewDetailAdapter(mContext, list, R.layout.item_new_detail);
        newAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the detail screen with the tapped row's id; position indexes the same list
                // the adapter renders.
                bundle.putString("id", list.get(position).getId());
                skipAct(DetailActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(newAdapter);

        mPtrFrame.setResistance(4f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {//上拉下拉监听
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {//上拉 加载
                // Example: a first reply reporting 3 pages leaves page at 2; after page 3 loads,
                // page is 4, so 4 > 3 and later pulls only show the toast and close the footer.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    // The frame has to be closed here because no request is made that could close
                    // it.
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {//下拉 刷新
                // Resetting to 1 makes the success callback clear the list before adding rows.
                page = 1;
                initData();
            }
        });
        // Posted on the frame, so the automatic refresh runs 100 ms after initView returns rather
        // than inside it.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);

    }

    private void initData() {
        HashMap<String ,String> params = new HashMap<>();
        params.put("title", title);
        // The page is sent as a decimal string because the params map holds only strings.
        params.put("page", page+"");
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl(Http.InfoList)
                .build()
                .call(new HttpCallBack<InfoListDataBean>() {

                    @Override
                    public void successfull(String response, int id, InfoListDataBean bean) {
                        // Only page 1 replaces the list, even with no rows; later pages are
                        // appended.
                        if (page == 1) {
                            list.clear();
                            newAdapter.notifyDataSetChanged();
                        }
                        // A null or empty result leaves page and pages unchanged.
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                            // pages arrives as a string and is converted; it is refreshed on every
                            // non-empty reply.
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            list.addAll(bean.getData().getRows());
                            newAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void defeated(InfoListDataBean bean, Exception e, int id) {

                    }
                }, InfoListDataBean.class);
    }

    @Override
    public void bindEvent() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to the ACTION_UP of Enter runs one search per key press, not one
                // each for the down and up events.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    search();
                }
                // Returning false leaves the key event unconsumed, so the view's default handling
                // still runs.
                return false;
            }
        });
    }

    List<String> history = new ArrayList<>();
    private void search() {
        // A missing key reads as null, which the next check replaces with an empty list.
        history = Paper.book().read("News_Search");
        if (history == null || history.size() == 0) {
            history = new ArrayList<>();
        }
        hideInput();

        String text = etSearch.getText().toString();

        // An empty query only shows a prompt; the current results and the stored history stay as
        // they are.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("请输入搜索内容");
        } else {
            Paper.book().delete("News_Search");
            // Caps history at ten: with ten stored, the oldest entry at index 0 is dropped before
            // the new query is appended. A repeated query is stored again as a new entry.
            if (history.size() >= 10) {
                history.remove(0);
            }
            history.add(text);
            Paper.book().write("News_Search", history);

            // The new query replaces title and page goes back to 1, so initData clears the old
            // results on success.
            title = text;
            page = 1;
            initData();
        }
    }


    @OnClick({R.id.iv_back, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_search:
                break;
        }
    }
}
