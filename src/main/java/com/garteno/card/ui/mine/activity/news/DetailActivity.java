/*
 * Shows one article: a header view with its cover, title, subtitle, time and author above a
 * RecyclerView of InfoDetailAdapter items that can hold videos, plus a share button and a reward
 * popup. initView builds the popup and header first, because the network callbacks later write
 * into their views and adapters; initData then fills the header and list, and rewardList fills the
 * popup's reward options. Video playback is tracked by playPosi, videoItemView and selectItemView,
 * which hold at most one player. That player is released when another starts or it scrolls out of
 * view, put back into its row when the row is reattached, and moved between the row and fl_video
 * as orientation changes.
 */
package com.garteno.card.ui.mine.activity.news;

import com.garteno.card.http.Http;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talvelor.videolist.VideoPlayView;

import com.garteno.card.R;
import com.garteno.card.adapter.InfoDetailAdapter;
import com.garteno.card.adapter.PopAwardAdapter;
import com.garteno.card.dialog.ShowShareDialog;
import com.garteno.card.entity.InfoDetailDataBean;
import com.garteno.card.entity.RewardDataBean;
import com.garteno.card.uitl.Utils;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.popwin.CommonPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Article detail screen; see the file overview for how loading, video and reward flows connect.
 */
@SuppressLint({ "WrongConstant"})
public class DetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_num)
    TextView tvNum;
    // fl_video is the container the player is moved into in landscape; isFullScreen records
    // whether it currently holds it.
    @BindView(R.id.fl_video)
    FrameLayout fullScreen;
    // The normal content is hidden while the player fills fl_video and shown again when leaving
    // full screen.
    @BindView(R.id.ll_main_content)
    LinearLayout ll_main_content;
    private InfoDetailAdapter adapter;
    private List<InfoDetailDataBean.ListBean> list = new ArrayList<>();
    private String id, title;
    private InfoDetailDataBean.DataBean infoDetailBean;

    private View headView;
    private ImageView iv_cover;
    private  TextView tv_info_title;
    private TextView tv_info_content;
    private TextView tv_info_time;
    private TextView tv_info_name;

    // videoItemView is the player currently held, selectItemView is the row it was started in, and
    // playPosi is that row's adapter position; all three are replaced together in onStart.
    private VideoPlayView videoItemView;
    private ViewGroup selectItemView;
    private int playPosi;
    private LinearLayoutManager mLayoutManager;

    // Views of the reward popup, created once in initAward and reused for every display.
    View pop_award;
    TextView tv_cancel;
    RecyclerView rv_award;
    ImageView img_award;
    private PopAwardAdapter popAwardAdapter;
    private List<RewardDataBean.RewardBean> rewardBeanList = new ArrayList<>();
    private CommonPopupWindow award_pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_detail_new);
    }

    @Override
    public void initView() {
        setBack();
        setTitle("文章详情");
        // Both extras are read without checks, so the caller must pass "id" and "title".
        id = getIntent().getExtras().getString("id");
        title = getIntent().getExtras().getString("title");
        flTitle.setBackgroundColor(Color.TRANSPARENT);
        // The share link is built from Http.NewsShare with the article id and the current user's
        // id as query parameters.
        setRight(getDrawable(R.drawable.share_black), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowShareDialog dialog = new ShowShareDialog(mContext);
                dialog.setTitle("卡迷");
                dialog.setInfo(title);
                dialog.setInfoId(id);
                dialog.setUrl(Http.NewsShare + "?id=" + id + "&memberId=" + Utils.getUserId());
                dialog.show();
            }
        });
        // initAward must run before rewardList, whose callback notifies popAwardAdapter, and
        // initHead must run before the header is added and before updateView fills its views.
        initAward();
        initHead();
        adapter = new InfoDetailAdapter(mContext, list, R.layout.item_info_detail);
        adapter.addHeaderView(headView);
        mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        // When a new video starts, the previous player is released and its row's cover shown again
        // before the new row and player are recorded, so only one player is ever kept.
        adapter.setOnPlayStartListenr(new InfoDetailAdapter.OnPlayStartListenr() {
            @Override
            public void onStart(int position, View itemView, VideoPlayView player) {
                playPosi = position;
                if (videoItemView != null) {
                    videoItemView.release();
                    videoItemView = null;
                    if (selectItemView != null) {
                        selectItemView.findViewById(R.id.fl_cover).setVisibility(View.VISIBLE);
                    }
                }
                selectItemView = (ViewGroup) itemView;
                videoItemView = player;
            }
        });
        // RecyclerView recycles rows, so when the playing row's position is attached again the
        // held player is moved into that row's fl_player.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (view != null) {
                    int index = recyclerView.getChildAdapterPosition(view);
                    // playPosi starts at 0, so position 0 matches before any video has played; the
                    // null check on the player covers that case.
                    if (index == playPosi) {
                        if (videoItemView == null) {
                            return;
                        }
                        FrameLayout fl_player = (FrameLayout) view.findViewById(R.id.fl_player);
                        fl_player.removeAllViews();
                        // A view can have only one parent, so the player is first removed from
                        // wherever it sits before being added here.
                        if (videoItemView.getParent() != null) {
                            ((ViewGroup) videoItemView.getParent()).removeAllViews();
                        }
                        fl_player.addView(videoItemView);
                        // A finished or failed video shows the cover again instead of a stopped
                        // player frame.
                        if (videoItemView.VideoStatus() == VideoPlayView.STATE_COMPLETED || videoItemView.VideoStatus() == VideoPlayView.STATE_ERROR) {
                            view.findViewById(R.id.fl_cover).setVisibility(View.VISIBLE);
                        }
                    }

                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with rows 3 to 7 visible and playPosi 2, the player is released and the
                // old row's cover restored.
                if (videoItemView != null && (playPosi > mLayoutManager.findLastVisibleItemPosition() || playPosi < mLayoutManager.findFirstVisibleItemPosition())) {
                    videoItemView.release();
                    videoItemView = null;
                    if (selectItemView != null) {
                        selectItemView.findViewById(R.id.fl_cover).setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        initData();
        rewardList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The held player is released when the screen is destroyed so it does not keep running.
        if (videoItemView != null) {
            videoItemView.release();
            videoItemView = null;
        }

    }

    @Override
    public void onBackPressed() {
        // In full screen, Back requests portrait instead of finishing the screen.
        if (isFullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // With a player, the config is passed to it; portrait returns it from fl_video to the
        // selected row's fl_player and any other orientation moves it into full screen.
        if (videoItemView != null) {
            videoItemView.onChanged(newConfig);
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                hideFullScreen();
                if (selectItemView != null) {
                    FrameLayout fl_player = (FrameLayout) selectItemView.findViewById(R.id.fl_player);
                    fl_player.removeAllViews();
                    fl_player.addView(videoItemView);
                    if (videoItemView.VideoStatus() == VideoPlayView.STATE_COMPLETED || videoItemView.VideoStatus() == VideoPlayView.STATE_ERROR) {
                        selectItemView.findViewById(R.id.fl_cover).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                showFullScreen();
            }
        } else {
            // Without a player, the list is redrawn and any full-screen state is cleared.
            adapter.notifyDataSetChanged();
            hideFullScreen();
        }
    }

    // True only after showFullScreen has moved the player into fl_video; both helpers check it so
    // repeated calls do nothing.
    private boolean isFullScreen;


    /**
     * 隐藏全屏
     */
    private void hideFullScreen() {
        // Clearing fl_video detaches the player, so the portrait branch can add it back to its row
        // right after this.
        if (isFullScreen) {
            if (fullScreen != null) {
                ll_main_content.setVisibility(View.VISIBLE);
                fullScreen.setVisibility(View.GONE);
                fullScreen.removeAllViews();
                isFullScreen = false;
            }
        }
    }

    /**
     * 显示全屏
     */
    private void showFullScreen() {
        if (!isFullScreen) {
            // The player must already sit in a row; if it has no parent, nothing moves and
            // isFullScreen stays false.
            ViewGroup viewGroup = (ViewGroup) videoItemView.getParent();
            if (viewGroup != null) {
                viewGroup.removeAllViews();
                ll_main_content.setVisibility(View.GONE);
                fullScreen.setVisibility(View.VISIBLE);
                fullScreen.addView(videoItemView);
                isFullScreen = true;
            }
        }
    }

    // Requests the article for this id and the current user; the result is stored and drawn by
    // updateView.
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(mContext).setParams(params).setUrl(Http.InfoDetail)
                .build()
                .call(new HttpCallBack<InfoDetailDataBean>() {
                    @Override
                    public void successfull(String response, int id, InfoDetailDataBean bean) {
                        infoDetailBean = bean.getData();
                        updateView();
                    }

                    @Override
                    public void defeated(InfoDetailDataBean bean, Exception e, int id) {

                    }
                }, InfoDetailDataBean.class);
    }

    private void updateView() {
        // Null data leaves the screen unchanged; listBeans are appended, not replacing existing
        // items.
        if (infoDetailBean != null) {
            InfoDetailDataBean.InformationBean information = infoDetailBean.getInformation();
            // Glide loads the cover image into the header asynchronously.
            Glide.with(mContext).load(information.getImageUrl()).into(iv_cover);
            tv_info_title.setText(information.getTitle());
            tv_info_content.setText(information.getSubheadTitle());
            tv_info_time.setText(information.getCreateDate());
            tv_info_name.setText(information.getNickName());
            tvNum.setText(information.getReplyCount());
            List<InfoDetailDataBean.ListBean> listBeans = infoDetailBean.getList();
            if (listBeans != null && !listBeans.isEmpty()) {
                list.addAll(listBeans);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initHead() {
        // The header is inflated with no parent and attached later through addHeaderView.
        headView = LayoutInflater.from(mContext).inflate(R.layout.layout_info_detail_head, null);
        iv_cover = headView.findViewById(R.id.iv_cover);
        tv_info_title = headView.findViewById(R.id.tv_info_title);
        tv_info_content = headView.findViewById(R.id.tv_info_content);
        tv_info_time = headView.findViewById(R.id.tv_info_time);
        tv_info_name = headView.findViewById(R.id.tv_info_name);
    }

    private void rewardList() {
        HashMap<String, String> params = new HashMap<>();
        // The reward list is requested with no parameters.
        HttpCall.post().setContext(mContext).setParams(params).setUrl(Http.RewardList)
                .build()
                .call(new HttpCallBack<RewardDataBean>() {
                    @Override
                    public void successfull(String response, int id, RewardDataBean bean) {
                        // A non-null result replaces the options shown in the popup, leaving any
                        // earlier ones out.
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


    private void initAward() {
        pop_award = LayoutInflater.from(mContext).inflate(R.layout.pop_news_award, null);
        tv_cancel = (TextView) pop_award.findViewById(R.id.tv_cancel);
        rv_award = (RecyclerView) pop_award.findViewById(R.id.rv_award);
        img_award = (ImageView) pop_award.findViewById(R.id.img_award);
        popAwardAdapter = new PopAwardAdapter(mContext, rewardBeanList, R.layout.item_award);
        // A tap stores the chosen index in the adapter, which insertReward reads; redrawing shows
        // the new selection.
        popAwardAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                popAwardAdapter.setSelectPosi(position);
                popAwardAdapter.notifyDataSetChanged();
            }
        });
        rv_award.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv_award.setAdapter(popAwardAdapter);
        // Integer division sets the size: width / 10 * 10 rounds down to a multiple of 10 (1085
        // gives 1080), and height / 3 * 1 gives a third of the screen (1920 gives 640).
        award_pop = new CommonPopupWindow.Builder(mContext)
                .setView(pop_award)
                .setWidthAndHeight(getWindowManager().getDefaultDisplay().getWidth() / 10 * 10, getWindowManager().getDefaultDisplay().getHeight() / 3 * 1)
                .setBackGroundLevel(1f)
                .setOutsideTouchable(true)
                .create();
        // Dismissal restores full window opacity, undoing the 0.5 dimming set in showRewardPop.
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
                // The request is sent first and the popup then closes; it closes even when no
                // reward was chosen and only the toast is shown.
                insertReward();
                award_pop.dismiss();
            }
        });
    }

    private void insertReward() {
        // -1 means no reward option is selected, so nothing is sent.
        if (popAwardAdapter.getSelectPosi() == -1) {
            showToast("请选择打赏积分");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("informationId", id);
        // The selected option's id is sent as rewardId and its name as the integral amount.
        params.put("rewardId", rewardBeanList.get(popAwardAdapter.getSelectPosi()).getId());
        params.put("integral", rewardBeanList.get(popAwardAdapter.getSelectPosi()).getName());
        HttpCall.post().setContext(mContext).setParams(params).setUrl(Http.InsertInfoReward)
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successfull(String response, int id, BaseBean bean) {
                        showToast("打赏成功");
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {

                    }
                }, BaseBean.class);
    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.img_zan, R.id.ll_edit, R.id.ll_comment})
    public void onViewClicked(View view) {
        // Both screens opened below receive the article id under "id".
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        switch (view.getId()) {
            case R.id.img_zan:
                showRewardPop();
                break;
            case R.id.ll_edit:
                skipAct(NewcommentActivity.class, bundle);
                break;
            case R.id.ll_comment:
                skipAct(CommentListActivity.class, bundle);
                break;
        }
    }

    protected void showRewardPop() {
        // The window is dimmed to half opacity, then the popup is shown at the bottom, anchored on
        // the ll_tittle view.
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.5f;
        mContext.getWindow().setAttributes(params);
        award_pop.showAtLocation((View) mContentView.findViewById(R.id.ll_tittle), Gravity.BOTTOM, 0, 0);
    }
}
