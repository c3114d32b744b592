/*
 * Shows the current user's own posts as a paged list inside a pull-to-refresh frame, and opens a
 * post's detail screen when a row is tapped. initView builds the adapter over the shared list,
 * configures the frame and schedules an automatic refresh. Both the refresh gesture and the
 * load-more gesture end the frame's loading state and then call initData, which posts the user id
 * and page number and appends the returned rows. page holds the next page to request and advances
 * only when a non-empty page arrives.
 */
package com.garteno.card.ui.mine.fragment.person;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garteno.card.R;
import com.garteno.card.adapter.MessageSendAdapter;
import com.garteno.card.entity.PostDataBean;
import com.garteno.card.ui.mine.activity.forum.ForumDetailActivity;
import com.garteno.card.uitl.Utils;
import com.qinq.library.base.BaseFragment;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.NumberFormat;
import com.qinq.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageSendFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    MessageSendAdapter messageSendAdapter;
    List<PostDataBean.PostBean> list = new ArrayList<>();
    private int page = 1;
    private int pages = 1;
    @Override
    public int onSetLayoutId() {
        return R.layout.fg_msg_send;
    }

    @Override
    public void initView() {
        messageSendAdapter = new MessageSendAdapter(mContext,list, R.layout.item_msg_send);
        messageSendAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps at positions past the end of the list are ignored, so list.get cannot
                // throw.
                if (position<list.size()){
                    Bundle bundle = new Bundle();
                    // The whole post bean travels in the bundle under "PostBean", so PostBean must
                    // stay Serializable.
                    bundle.putSerializable("PostBean", list.get(position));
                    skipAct(ForumDetailActivity.class,bundle);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(messageSendAdapter);

        // Sets how the frame feels and times its motion; setPullToRefresh(false) starts the
        // refresh on release rather than while pulling, and the header stays visible while data
        // loads.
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
                // Load-more asks straight away for the value in page, which the last successful
                // response already advanced.
                mPtrFrame.refreshComplete();
                initData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts at page 1 and empties the list before the request, so the old
                // rows disappear even if the new page never arrives.
                page = 1;
                list.clear();
                messageSendAdapter.notifyDataSetChanged();
                mPtrFrame.refreshComplete();
                initData();
            }

        });
        // The automatic refresh is posted with a 100 ms delay instead of being called directly; it
        // fires onRefreshBegin, which loads page 1.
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
    /**
     * 初始化数据
     */
    private void initData() {
        // All parameters are strings, so page is concatenated with an empty string; for example
        // page 3 is sent as "3".
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("page", page + "");
        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame).setUrl(Http.MyPostList).build().call(new HttpCallBack<PostDataBean>() {
            @Override
            public void successfull(String response, int id, PostDataBean bean) {
                // A null data block or an empty rows list leaves list, page and pages unchanged,
                // so the next load-more asks for the same page again.
                if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                    // On page 1 the list is cleared once more before appending, so the first page
                    // never sits after older rows.
                    if (page == 1) list.clear();
                    pages = NumberFormat.toInt(bean.getData().getPages());
                    // Example: if page was 1 and three rows arrive, page becomes 2 and the list
                    // holds exactly those three rows.
                    page++;
                    list.addAll(bean.getData().getRows());
                    messageSendAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void defeated(PostDataBean bean, Exception e, int id) {

            }
        }, PostDataBean.class);
    }
}
