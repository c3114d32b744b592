/*
 * Shows one forum post with a paged list of its replies, and lets the user like, reward, reply to
 * or report either the post or a single reply. initView reads the post, or only its id, from the
 * intent extras, builds the header view and two popups, and sets up the refresh and load-more
 * handlers; onResume then loads page 1 of replies through initData, which advances page and pages
 * as responses arrive. postBean comes either from the intent or later from getPostDetail, and
 * updateHeadView redraws the header from it. The shared field showMorePosi decides whether a
 * reward and the popup actions target the post (-1) or the reply at that index.
 */
package com.garteno.card.ui.mine.activity.forum;

import com.garteno.card.http.Http;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.garteno.card.R;
import com.garteno.card.adapter.AddressManageAdapter;
import com.garteno.card.adapter.ForumDetailAdapter;
import com.garteno.card.adapter.PopAwardAdapter;
import com.garteno.card.dialog.ShowShareDialog;
import com.garteno.card.entity.PostDataBean;
import com.garteno.card.entity.PostDataBean2;
import com.garteno.card.entity.PostDetailDataBean;
import com.garteno.card.entity.RewardDataBean;
import com.garteno.card.uitl.SmileUtils;
import com.garteno.card.uitl.Utils;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.popwin.CommonPopupWindow;
import com.qinq.library.ui.mine.activity.ImagePagerActivity;
import com.qinq.library.util.DateUtils;
import com.qinq.library.util.NumberFormat;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.view.MultiImageView;
import com.qinq.library.view.MyPtr;

import event.AwardChangeEvent;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//帖子的详情
public class ForumDetailActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    @BindView(R.id.btn_send)
    Button send;

    /**
     * Reply rows; the same list object is handed to forumDetailAdapter, so it is only cleared and
     * refilled in place, never replaced.
     */
    private List<PostDetailDataBean.PostDetailBean> list = new ArrayList<>();
    /**
     * Next page number to request, starting at 1; initData increments it after each non-empty
     * response.
     */
    private int page = 1;
    /**
     * Total page count from the last non-empty response; load-more stops once page exceeds it.
     */
    private int pages = 1;

    View head;
    ImageView img_icon;
    TextView tv_name;
    TextView tv_time;
    TextView tv_tilte;
    TextView tv_report;
    ImageView img_shang;
    TextView tv_cotent;
    MultiImageView multiImagView;
    ForumDetailAdapter forumDetailAdapter;
    TextView tv_vip;
    TextView tv_zan;

    View pop_award;
    private PopAwardAdapter popAwardAdapter;
    TextView tv_cancel;
    RecyclerView rv_award;
    ImageView img_award;
    private CommonPopupWindow award_pop;

    private PostDataBean.PostBean postBean;
    View pop_forum;
    private CommonPopupWindow more_pop;
    TextView reply;
    TextView reward;
    TextView report;
    /**
     * Index into list of the reply whose more button was tapped, or -1 when actions target the
     * post itself.
     */
    private int showMorePosi = -1;
    private String postId;
    /**
     * Reward options, shared by reference with popAwardAdapter and refilled in place by
     * rewardList.
     */
    private List<RewardDataBean.RewardBean> rewardBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_forum_detail);
    }

    @Override
    public void initView() {
        // getExtras() must be non-null here. The intent carries either a serialized PostBean under
        // "PostBean" or only a "postId" string; when the bean is present, its id overrides postId.
        postBean = (PostDataBean.PostBean) getIntent().getExtras().getSerializable("PostBean");
        postId = getIntent().getExtras().getString("postId");
        if (postBean != null) {
            postId = postBean.getId();
        }
        setTitle("帖子详情");
        setBack();
        initHead();
        initAward();
        initMore();
        // Share does nothing until postBean is known. The share link combines the post id with the
        // current user id as query parameters.
        setRight(getDrawable(R.drawable.share_black), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (postBean == null) {
                    return;
                }
                ShowShareDialog dialog = new ShowShareDialog(mContext);
                dialog.setTitle("卡迷");
                dialog.setInfo(postBean.getTitle());
                dialog.setUrl(Http.PostShare + "?id=" + postBean.getId() + "&memberId=" +  Utils.getUserId());
                dialog.show();
            }
        });
        // head must already be inflated by initHead above; otherwise addHeaderView would receive
        // null.
        forumDetailAdapter = new ForumDetailAdapter(mContext, list, R.layout.item_forum_detail);
        forumDetailAdapter.addHeaderView(head);
        // Only taps on a reply's img_more are handled: the position is stored so the more-popup
        // actions know which reply to use.
        forumDetailAdapter.setOnClick(new AddressManageAdapter.OnClick() {
            @Override
            public void onClick(int id, int position) {
                if (id == R.id.img_more) {
                    showMorePosi = position;
                    showMorePop();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(forumDetailAdapter);
        mPtrFrame.setResistance(4);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        // page holds the next page to fetch. Example: after page 2 of 2 loads, page is 3, so 3 > 2
        // shows the toast and calls refreshComplete to close the footer, because no request is
        // made. A refresh resets page to 1 so initData clears the list.
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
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
        // popAwardAdapter was created by initAward above; the success callback calls
        // notifyDataSetChanged on it.
        rewardList();
        // Only needed when the intent carried just an id.
        if (postBean == null) {
            //获取帖子
            getPostDetail();
        }
    }

    //获取帖子
    private void getPostDetail() {
        // Posts the id and member id; on success replaces postBean and redraws the header. On
        // failure postBean stays null, so the header stays blank and share keeps returning early.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", postId);
        params.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl(Http.PostDetail).build().call(new HttpCallBack<PostDataBean2>() {
            @Override
            public void successfull(String response, int id, PostDataBean2 bean) {
                postBean = bean.getData();
                updateHeadView();
            }

            @Override
            public void defeated(PostDataBean2 bean, Exception e, int id) {

            }
        }, PostDataBean2.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including return from the reply or report screens, so page 1 is
        // fetched and the reply list replaced.
        page = 1;
        initData();
    }

    //点赞
    private void insertLike() {
        // Sends the like for the post. On success it marks the post liked, increments the count
        // parsed as an int (for example "12" becomes "13"), shows it, and posts an
        // AwardChangeEvent with the new count and post id on the default EventBus.
        HashMap<String, String> params = new HashMap<>();
        params.put("postId", postBean.getId());
        params.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl(Http.InsertLike).build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successfull(String response, int id, BaseBean bean) {
                // Once set to "1", the tv_zan click handler shows the already-liked toast instead
                // of sending again.
                postBean.setLike("1");
                postBean.setLikeCount("" + (Integer.parseInt(postBean.getLikeCount()) + 1));
                tv_zan.setText(postBean.getLikeCount());
                EventBus.getDefault().post(new AwardChangeEvent(postBean.getLikeCount(), postBean.getId()));
            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {
            }
        }, BaseBean.class);
    }

    //获取打赏列表
    private void rewardList() {
        // No parameters are sent. A null data field keeps the previous options; otherwise the
        // shared list is replaced in place and the grid redrawn.
        HashMap<String, String> params = new HashMap<>();
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl(Http.RewardList).build().call(new HttpCallBack<RewardDataBean>() {
            @Override
            public void successfull(String response, int id, RewardDataBean bean) {
                if (bean.getData() != null) {
                    rewardBeanList.clear();
                    rewardBeanList.addAll(bean.getData());
                    popAwardAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void defeated(RewardDataBean bean, Exception e, int id) {
            }
        }, RewardDataBean.class);
    }

    /**
     * Inflated with a null parent because the adapter attaches it as a header. Ends with
     * updateHeadView, which only fills the views if postBean came from the intent.
     */
    private void initHead() {
        head = LayoutInflater.from(mContext).inflate(R.layout.head_forum, null);
        img_shang = (ImageView) head.findViewById(R.id.img_shang);
        img_icon = (ImageView) head.findViewById(R.id.img_icon);
        tv_report = (TextView) head.findViewById(R.id.tv_report);
        tv_name = (TextView) head.findViewById(R.id.tv_name);
        tv_time = (TextView) head.findViewById(R.id.tv_time);
        tv_vip = (TextView) head.findViewById(R.id.tv_vip);
        tv_tilte = (TextView) head.findViewById(R.id.tv_tilte);
        tv_cotent = (TextView) head.findViewById(R.id.tv_cotent);
        tv_zan = (TextView) head.findViewById(R.id.tv_zan);
        multiImagView = (MultiImageView) head.findViewById(R.id.multiImagView);
        updateHeadView();
    }

    /**
     * Does nothing while postBean is null; called again once getPostDetail succeeds.
     */
    private void updateHeadView() {
        if (postBean != null) {
            tv_name.setText(postBean.getNickName());
            tv_time.setText(DateUtils.dateString(postBean.getCreateDate()));
            tv_vip.setText("VIP" + postBean.getLevel());
            // The VIP label is shown only for a non-empty level and hidden otherwise.
            if (!TextUtils.isEmpty(postBean.getLevel())) {
                tv_vip.setVisibility(View.VISIBLE);
                tv_vip.setText("VIP" + postBean.getLevel());
            } else {
                tv_vip.setVisibility(View.GONE);
            }
            tv_tilte.setText(postBean.getTitle());
            // Content is run through SmileUtils and stored as spannable text so inline emoticons
            // can be rendered.
            tv_cotent.setText(SmileUtils.getSmiledText(mContext, postBean.getContent()), TextView.BufferType.SPANNABLE);
            tv_zan.setText(postBean.getLikeCount());
            Glide.with(mContext).load(postBean.getHeadImgUrlPath()).error(R.drawable.error_head).into(img_icon);
            tv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the exact value "0" counts as not liked; any other value, null
                    // included, shows the already-liked toast.
                    if ("0".equals(postBean.isLike())) {
                        insertLike();
                    } else {
                        showToast("已点赞");
                    }

                }
            });
            // imageUrl is a comma-separated list; "a.jpg,b.jpg" yields two images. Tapping one
            // opens the pager at that index, sized from the tapped view. An empty or null value
            // leaves the image grid untouched.
            if (!TextUtils.isEmpty(postBean.getImageUrl())) {
                final List<String> photo = Arrays.asList(postBean.getImageUrl().split(","));
                multiImagView.setList(photo);
                multiImagView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(),
                                view.getMeasuredHeight());
                        ImagePagerActivity.startImagePagerActivity(mContext, photo, position, imageSize);
                    }
                });
            }

        }
    }

    /**
     * Builds the reward popup: a two-column grid where tapping an item records the selection and
     * redraws. Width is screen width rounded down to a multiple of 10 by integer division (1085
     * becomes 1080); height is one third, so 1920 gives 640.
     */
    private void initAward() {
        pop_award = LayoutInflater.from(mContext).inflate(R.layout.pop_news_award, null);
        tv_cancel = (TextView) pop_award.findViewById(R.id.tv_cancel);
        rv_award = (RecyclerView) pop_award.findViewById(R.id.rv_award);
        img_award = (ImageView) pop_award.findViewById(R.id.img_award);
        popAwardAdapter = new PopAwardAdapter(mContext, rewardBeanList, R.layout.item_award);
        popAwardAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                popAwardAdapter.setSelectPosi(position);
                popAwardAdapter.notifyDataSetChanged();
            }
        });
        rv_award.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv_award.setAdapter(popAwardAdapter);
        award_pop = new CommonPopupWindow.Builder(mContext)
                .setView(pop_award)
                .setWidthAndHeight(getWindowManager().getDefaultDisplay().getWidth() / 10 * 10, getWindowManager().getDefaultDisplay().getHeight() / 3 * 1)
                .setBackGroundLevel(1f)
                .setOutsideTouchable(true)
                .create();
        // Undoes the 0.5 dim applied by showRewardPop, however the popup closes.
        award_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1f;
                mContext.getWindow().setAttributes(params);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                award_pop.dismiss();
            }
        });
        img_award.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends first; the popup is dismissed even when no option is selected and
                // insertReward only shows a toast.
                insertReward();
                award_pop.dismiss();
            }
        });
    }

    /**
     * Needs a selected option (-1 means none). With showMorePosi at -1 it rewards the post by
     * postId; otherwise it rewards the reply at that index by its id at another URL, so
     * showMorePosi 2 sends list.get(2).getId(). The option's id and name are sent as rewardId and
     * integral, and the selection is kept after sending.
     */
    private void insertReward() {
        if (popAwardAdapter.getSelectPosi() == -1) {
            showToast("请选择打赏积分");
            return;
        }
        String url = Http.InsertReward;
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        if (showMorePosi == -1) {
            params.put("postId", postId);
        } else {
            url = Http.InsertUserReward;
            params.put("postCommentId", list.get(showMorePosi).getId());
        }
        params.put("rewardId", rewardBeanList.get(popAwardAdapter.getSelectPosi()).getId());
        params.put("integral", rewardBeanList.get(popAwardAdapter.getSelectPosi()).getName());
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl(url).build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successfull(String response, int id, BaseBean bean) {
                showToast("打赏成功");
            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {
            }
        }, BaseBean.class);
    }

    /**
     * Dims the window to half alpha, then shows the popup at the bottom using the ll_tittle view's
     * window as the anchor.
     */
    protected void showRewardPop() {
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.5f;
        mContext.getWindow().setAttributes(params);
        award_pop.showAtLocation((View) mContentView.findViewById(R.id.ll_tittle), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds the reply action popup, sized like the reward popup. Reply and report open their
     * screens with type "2" and "1" and the chosen reply's id, so they rely on showMorePosi having
     * been set by the adapter callback.
     */
    private void initMore() {
        pop_forum = LayoutInflater.from(mContext).inflate(R.layout.pop_forum, null);
        reply = (TextView) pop_forum.findViewById(R.id.tv_reply);
        reward = (TextView) pop_forum.findViewById(R.id.tv_reward);
        report = (TextView) pop_forum.findViewById(R.id.tv_report);
        more_pop = new CommonPopupWindow.Builder(mContext)
                .setView(pop_forum)
                .setWidthAndHeight(getWindowManager().getDefaultDisplay().getWidth() / 10 * 10, getWindowManager().getDefaultDisplay().getHeight() / 3 * 1)
                .setBackGroundLevel(1f)
                .setOutsideTouchable(true)
                .create();
        more_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1f;
                mContext.getWindow().setAttributes(params);
            }
        });
        reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("toPostCommentId", list.get(showMorePosi).getId());
                bundle.putString("type", "2");
                skipAct(ReplyActivity.class, bundle);
                more_pop.dismiss();
            }
        });
        reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first matters: the dismiss listener resets alpha to 1, and
                // showRewardPop then dims again. showMorePosi is left set, so the reward goes to
                // this reply.
                more_pop.dismiss();
                showRewardPop();
            }
        });
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("toPostCommentId", list.get(showMorePosi).getId());
                bundle.putString("type", "1");
                skipAct(ReportActivity.class, bundle);
                more_pop.dismiss();
            }
        });
    }

    protected void showMorePop() {
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.5f;
        mContext.getWindow().setAttributes(params);
        more_pop.showAtLocation((View) mContentView.findViewById(R.id.ll_tittle), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Requests one page of replies for postId. A non-empty result clears the list on page 1,
     * stores the total, increments page and appends rows; for example page 1 with pages "3" and 10
     * rows leaves 10 rows, page 2, pages 3. An empty result clears the list only on page 1.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("postId", postId);
        params.put("page", "" + page);
        params.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame)
                .setUrl(Http.PostDetailList).build().call(new HttpCallBack<PostDetailDataBean>() {
            @Override
            public void successfull(String response, int id, PostDetailDataBean bean) {
                if (bean.getData() != null && !bean.getData().getPageInfo().getRows().isEmpty()) {
                    if (page == 1) {
                        list.clear();
                    }
                    pages = NumberFormat.toInt(bean.getData().getPageInfo().getPages());
                    page++;
                    list.addAll(bean.getData().getPageInfo().getRows());
                    forumDetailAdapter.notifyDataSetChanged();
                } else if (page == 1) {
                    list.clear();
                    forumDetailAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void defeated(PostDetailDataBean bean, Exception e, int id) {
            }
        }, PostDetailDataBean.class);
    }

    @Override
    public void bindEvent() {
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("toPostCommentId", postId);
                bundle.putString("type", "0");
                skipAct(ReportActivity.class, bundle);
            }
        });
        img_shang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMorePosi = -1;
                showRewardPop();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("toPostCommentId", postId);
                // Opens the reply screen with request code 52 and no type; the reply list is
                // reloaded by onResume on return.
                skipActForResult(ReplyActivity.class, bundle, 52);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
