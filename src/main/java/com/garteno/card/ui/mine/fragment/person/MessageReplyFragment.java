/*
 * Lists replies sent to the user id from Utils.getUserId as a paged pull-to-refresh list. Paging
 * works as in the message list: page is the next page to request, and pages is the total from the
 * last response with rows. Both refresh and load-more call initData. Tapping a row opens the forum
 * post the reply belongs to. Buttons inside a row open the reply or report screen for that
 * comment.
 */
package com.garteno.card.ui.mine.fragment.person;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garteno.card.R;
import com.garteno.card.adapter.AddressManageAdapter;
import com.garteno.card.adapter.MessageReplyAdapter;
import com.garteno.card.entity.MsgReplayDataBean;
import com.garteno.card.entity.PostDetailDataBean;
import com.garteno.card.ui.mine.activity.forum.ForumDetailActivity;
import com.garteno.card.ui.mine.activity.forum.ReplyActivity;
import com.garteno.card.ui.mine.activity.forum.ReportActivity;
import com.garteno.card.uitl.Utils;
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

public class MessageReplyFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    MessageReplyAdapter messageReplyAdapter;
    List<PostDetailDataBean.PostDetailBean> list = new ArrayList<>();
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

    private int page = 1;
    private int pages = 1;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_msg_reply;
    }

    @Override
    public void initView() {

        messageReplyAdapter = new MessageReplyAdapter(mContext, list, R.layout.item_msg_reply);
        messageReplyAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the post id, not the reply id, so the detail screen opens the whole post.
                bundle.putString("postId", list.get(position).getPostId());
                skipAct(ForumDetailActivity.class, bundle);
            }
        });
        messageReplyAdapter.setOnClick(new AddressManageAdapter.OnClick() {
            @Override
            public void onClick(int id, int position) {

                Bundle bundle = new Bundle();
                // One bundle serves both buttons. type starts as "2" for replying and is
                // overwritten with "1" before the report screen opens. Ids other than the two
                // buttons do nothing.
                bundle.putString("toPostCommentId", list.get(position).getId());
                bundle.putString("type", "2");
                switch (id) {
                    case R.id.tv_pilun:
                        skipAct(ReplyActivity.class, bundle);

                        break;
                    case R.id.tv_report:
                        bundle.putString("type", "1");
                        skipAct(ReportActivity.class, bundle);
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(messageReplyAdapter);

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
                // For example, with pages 4 and four pages loaded, page is 5, so no request is
                // made. refreshComplete closes the footer itself.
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


        // The first fetch happens here through onRefreshBegin, which resets page to 1.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void initData() {

        HashMap<String, String> params = new HashMap<>();
        // Filters replies by the member they were sent to.
        params.put("toMemberId", Utils.getUserId());
        params.put("page", page + "");

        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame).setUrl(Http.MyPostCommentReplyList).build().call(new HttpCallBack<MsgReplayDataBean>() {
            @Override
            public void successfull(String response, int id, MsgReplayDataBean bean) {

                // Clearing before the row check means an empty first page empties the list. A null
                // bean skips only the append.
                if (page == 1)
                    list.clear();
                if (bean!=null && bean.getData() != null && !bean.getData().getRows().isEmpty()) {

                    // page advances only when rows arrive. After an empty later page, the next
                    // load-more requests that page again.
                    pages = NumberFormat.toInt(bean.getData().getPages());
                    page++;
                    list.addAll(bean.getData().getRows());
                }
                messageReplyAdapter.notifyDataSetChanged();
            }

            @Override
            public void defeated(MsgReplayDataBean bean, Exception e, int id) {

            }
        }, MsgReplayDataBean.class);

    }

    @Override
    public void bindEvent() {

    }
}
