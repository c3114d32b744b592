/*
 * Shows a paged list of tool entries from the server inside a pull-to-refresh frame. The frame's
 * handler drives all loading: a refresh resets the page counter and a load-more either fetches the
 * next page or reports that none are left, and both go through initData. The fields page and pages
 * are the shared paging state. page is the next page to request, and pages is the total from the
 * last response that had rows. The first load comes from an auto refresh posted after setup.
 */
package com.garteno.card.ui.mine.fragment.main;

import com.garteno.card.http.Http;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garteno.card.R;
import com.garteno.card.adapter.ToolMainAdapter;
import com.garteno.card.entity.ToolMainDataBean;
import com.qinq.library.base.BaseFragment;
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

public class ToolFragment extends BaseFragment {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ToolMainAdapter adapter;
    private List<ToolMainDataBean.ToolMainBean> list = new ArrayList<>();
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

    /**
     * Next page to request, moved forward only after a response with rows; pages starts at 1 so
     * the first load-more is allowed.
     */
    private int page = 1;
    private int pages = 1;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_tool;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        tvTitleName.setVisibility(View.VISIBLE);
        tvTitleName.setText("我的工具");

        mPtrFrame.setResistance(4);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With false, the refresh starts on release rather than as soon as the pull passes the
        // threshold.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // page has already passed the last fetched page. For example, with pages 3, page
                // is 4 after pages 1 to 3 load, so no request is sent and refreshComplete closes
                // the footer itself.
                if (page > pages){
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                }else {
                    initData();
                }

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page=1;
                initData();

            }
        });

        adapter = new ToolMainAdapter(mContext, list, R.layout.item_tool_main);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // The auto refresh runs onRefreshBegin, so the first fetch takes the same reset path as a
        // manual pull.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        },100);
    }



    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame).setUrl(Http.ToolList).build().call(new HttpCallBack<ToolMainDataBean>() {
            @Override
            public void successfull(String response, int id, ToolMainDataBean bean) {
                // Page 1 is cleared only once new rows arrive, so the old list stays visible until
                // then. An empty page 1 clears it in the else branch, and an empty later page
                // changes nothing.
                if (bean.getData() != null && !bean.getData().getRows().isEmpty()){
                    if (page == 1)
                        list.clear();
                pages = NumberFormat.toInt(bean.getData().getPages());
                page++;
                list.addAll(bean.getData().getRows());
                adapter.notifyDataSetChanged();
                } else if (page == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void defeated(ToolMainDataBean bean, Exception e, int id) {

            }
        }, ToolMainDataBean.class);
    }

    @Override
    public void bindEvent() {

    }


}
