/*
 * Shows system messages for the user id from Utils.getUserId as a paged list with pull-to-refresh
 * and load-more. page and pages are the shared paging state: page is the next page to request, and
 * pages is the total from the last response with rows. Refreshes, load-more and MsgChangeEvent
 * posts all reload through initData. Tapping a message marks it read on the server and opens its
 * detail screen. A long press deletes it on the server and then drops it from the list. The
 * fragment stays registered with the default EventBus from onCreate until onDestroy.
 */
package com.garteno.card.ui.mine.fragment.person;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garteno.card.R;
import com.garteno.card.adapter.MessageAdapter;
import com.garteno.card.entity.SystemMsgDataBean;
import com.garteno.card.ui.mine.activity.person.MessageDetailActivity;
import com.garteno.card.uitl.Utils;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseFragment;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.NumberFormat;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.view.MyPtr;

import event.MsgChangeEvent;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    MessageAdapter messageAdapter;
    List<SystemMsgDataBean.SystemMsgBean> list = new ArrayList<>();

    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

    private int page = 1;
    private int pages = 1;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_msg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy. Without the matching unregister, the bus would
        // keep a reference to the destroyed fragment and keep delivering events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void receiveMsgEvent(MsgChangeEvent event){
        // Any message change restarts from page 1, which clears the list once the response
        // arrives.
        page = 1;
        initData();
    }

    @Override
    public void initView() {

        messageAdapter = new MessageAdapter(mContext, list, R.layout.item_msg);
        messageAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The read request and the detail screen start together. The item's read flag
                // changes only when the request succeeds.
                updateLook(position);
                SystemMsgDataBean.SystemMsgBean messageBean = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("MessageBean", messageBean);
                skipAct(MessageDetailActivity.class, bundle);
            }
        });
        messageAdapter.setOnLongItemClickLitener(new BaseRecylerAdapter.OnItemLongClickLitener() {
            @Override
            public void onItemLongClick(View view, int position) {
                delete(position);

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(messageAdapter);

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
                // For example, with pages 2 and two pages loaded, page is 3, so no request is
                // sent. refreshComplete closes the footer because no response will.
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


        // The first load comes from this auto refresh, which runs onRefreshBegin and resets page
        // to 1.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);

    }

    private void delete(final int position) {
        // The message object is captured so the success handler removes that object rather than an
        // index. The right entry still goes even if the list shifted while the request was in
        // flight.
        final SystemMsgDataBean.SystemMsgBean msg = list.get(position);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", msg.getId());

        HttpCall.post().setContext(mContext).setParams(params).setUrl(Http.MsgDelete).build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successfull(String response, int id, BaseBean bean) {

                list.remove(msg);
                messageAdapter.notifyDataSetChanged();

            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {

            }
        }, BaseBean.class);
    }

    private void initData() {

        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("page", page + "");

        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame).setUrl(Http.SystemMsg).build().call(new HttpCallBack<SystemMsgDataBean>() {
            @Override
            public void successfull(String response, int id, SystemMsgDataBean bean) {

                // Page 1 is cleared before the rows are checked, so an empty first page leaves an
                // empty list.
                if (page == 1)
                    list.clear();
                if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                    // page advances only on a page with rows. After an empty later page, the next
                    // load-more asks for the same page again.
                    pages = NumberFormat.toInt(bean.getData().getPages());
                    page++;
                    list.addAll(bean.getData().getRows());
                }
                messageAdapter.notifyDataSetChanged();
            }

            @Override
            public void defeated(SystemMsgDataBean bean, Exception e, int id) {

            }
        }, SystemMsgDataBean.class);
    }

    private void updateLook(final int position) { //修改阅读状态
        final SystemMsgDataBean.SystemMsgBean msg = list.get(position);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", msg.getId());
        HttpCall.post().setContext(mContext).setParams(params).setUrl(Http.MsgRead).build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successfull(String response, int id, BaseBean bean) {

                // Marks only the local copy as read, matching the server change, so the row
                // redraws without a reload.
                msg.setIsRead("1");
                messageAdapter.notifyDataSetChanged();

            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {

            }
        }, BaseBean.class);
    }

    @Override
    public void bindEvent() {

    }
}
