/*
 * Shows one article in detail and lets the reader share it, tip it with reward points, open a
 * linked product, play an attached video and reach its comments. initView reads the article id,
 * then fetches the reward list and the article; the article response fills the header views and
 * loads the article's web page. The shared information field is null until that response arrives,
 * and onViewClicked checks it only for the product cover. The video view moves between the inline
 * frame and a full-screen frame as the orientation changes, and isFullScreen tracks which frame
 * holds it so that back and rotation handling stay in step.
 */
package com.garteno.card.ui.mine.activity.news;

import com.garteno.card.http.Http;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talvelor.videolist.VideoPlayView;

import com.garteno.card.R;
import com.garteno.card.adapter.PopAwardAdapter;
import com.garteno.card.dialog.ShowShareDialog;
import com.garteno.card.entity.NewsDetailDataBean;
import com.garteno.card.entity.RewardDataBean;
import com.garteno.card.ui.mine.activity.shop.ShopDetailActivity;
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
 * 文章详情
 */
@SuppressLint("WrongConstant")
public class NewsDetailInfoActivity extends BaseActivity {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_info_title)
    TextView tvInfoTitle;
    @BindView(R.id.tv_info_content)
    TextView tvInfoContent;
    @BindView(R.id.tv_info_time)
    TextView tvInfoTime;
    @BindView(R.id.tv_info_name)
    TextView tvInfoName;
    @BindView(R.id.player)
    VideoPlayView videoItemView;
    @BindView(R.id.fl_player)
    FrameLayout flPlayer;
    @BindView(R.id.iv_player_cover)
    ImageView ivPlayerCover;
    @BindView(R.id.fl_cover)
    FrameLayout flCover;
    @BindView(R.id.fl_player_root)
    FrameLayout flPlayerRoot;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.ll_main_content)
    LinearLayout llMainContent;
    @BindView(R.id.fl_full)
    FrameLayout fullScreen;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.scrollview)
    ScrollView scrollview;

    /**
     * Article id from the launching intent; it is sent with the share link, the detail request,
     * the web page URL, rewards and the comment screens.
     */
    private String id;
    private String title;
    /**
     * True only while the video view is inside the full-screen frame; set by showFullScreen and
     * cleared by hideFullScreen.
     */
    private boolean isFullScreen;
    /**
     * Null until the detail request succeeds; updateView and the cover click read it.
     */
    private NewsDetailDataBean.InformationBean information;

    View pop_award;
    TextView tv_cancel;
    RecyclerView rv_award;
    ImageView img_award;
    /**
     * The same list instance is handed to popAwardAdapter, so it is refilled in place and never
     * replaced.
     */
    private List<RewardDataBean.RewardBean> rewardBeanList = new ArrayList<>();
    private PopAwardAdapter popAwardAdapter;
    private CommonPopupWindow award_pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_news_detail_info);
    }

    @Override
    public void initView() {
        setBack();
        setTitle("文章详情");
        // Requires extras carrying "id" and "title"; without extras this line throws.
        id = getIntent().getExtras().getString("id");
        title = getIntent().getExtras().getString("title");
        setRight(getDrawable(R.drawable.share_black), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowShareDialog dialog = new ShowShareDialog(mContext);
                dialog.setTitle("卡迷");
                dialog.setInfo(title);
                dialog.setInfoId(id);
                // The share link carries the article id and the current member id as query
                // parameters.
                dialog.setUrl(Http.NewsShare + "?id="+id+"&memberId="+Utils.getUserId());
                dialog.show();
            }
        });
        // The popup and its adapter must exist before rewardList, because its success callback
        // calls popAwardAdapter.notifyDataSetChanged.
        initAward();
        rewardList();
        initData();
        initWebView();
    }

    private void initWebView() {
        // Scripts are allowed so the article page loaded by updateView can run.
        webView.getSettings().setJavaScriptEnabled(true);
        //  滚动条样式
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //  支持内部放大缩小
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        //  缩放至屏幕的大小
        webView.getSettings().setLoadWithOverviewMode(true);
        //  载入网页时的缓存模式
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //  初始化尺寸显示大小
        webView.setInitialScale(80);
        //  支持横向滚动条覆盖
        webView.setHorizontalScrollbarOverlay(true);
        //  不显示横向滚动条
        webView.setHorizontalScrollBarEnabled(false);
        //  不显示纵向滚动条
        webView.setVerticalScrollBarEnabled(false);
        //  使用宽视口
        webView.getSettings().setUseWideViewPort(true);
        //  缩放至屏幕大小
        webView.getSettings().setLoadWithOverviewMode(true);
        //  设置列排版方式
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releasing frees the player; clearing the field makes the null checks elsewhere skip it.
        if (videoItemView != null) {
            videoItemView.release();
            videoItemView = null;
        }
    }

    @Override
    public void onBackPressed() {

        // In full screen, back only requests portrait, and the portrait configuration handled in
        // onConfigurationChanged restores the inline player; the activity is left only when not in
        // full screen.
        if (isFullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The player gets every configuration change first, and then the layout follows the new
        // orientation.
        if (videoItemView != null) {
            videoItemView.onChanged(newConfig);
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {    // 竖屏
                hideFullScreen();
                // Clearing flPlayer detaches the player if it is still there, so addView never
                // gets a child that already has a parent; when it came from full screen,
                // hideFullScreen has already detached it.
                flPlayer.removeAllViews();
                flPlayer.addView(videoItemView);
            } else {        // 横屏
                showFullScreen();
            }
        } else {
            // With no player there is nothing to move, so only the full-screen frame is hidden.
            hideFullScreen();
        }
    }

    private void hideFullScreen() {
        // Does nothing unless full screen is active, so repeated portrait changes are harmless.
        if (isFullScreen && fullScreen != null) {
            llMainContent.setVisibility(View.VISIBLE);
            fullScreen.setVisibility(View.GONE);
            // Removing the player here frees it to be added back to flPlayer.
            fullScreen.removeAllViews();
            isFullScreen = false;
        }
    }

    private void showFullScreen() {
        // The flag stops a second landscape change from adding the player twice.
        if (!isFullScreen) {
            ViewGroup viewGroup = (ViewGroup) videoItemView.getParent();
            // If the player has no parent, nothing moves and the flag stays false.
            if (viewGroup != null) {
                // The player's parent is the inline frame, so all of its children are removed
                // before the player is moved.
                viewGroup.removeAllViews();
                llMainContent.setVisibility(View.GONE);
                fullScreen.setVisibility(View.VISIBLE);
                fullScreen.addView(videoItemView);
                isFullScreen = true;
            }
        }
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("memberId", Utils.getUserId());
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl(Http.InfoDetail)
                .build()
                .call(new HttpCallBack<NewsDetailDataBean>() {
                          @Override
                          public void successfull(String response, int id, NewsDetailDataBean bean) {
                              // Keeps the article for updateView and for later clicks.
                              information = bean.getData().getInformation();
                              updateView();
                          }

                          @Override
                          public void defeated(NewsDetailDataBean bean, Exception e, int id) {

                          }
                      }
                        , NewsDetailDataBean.class);
    }

    private void updateView() {
        if (information != null) {
            Glide.with(mContext).load(information.getImageUrl()).into(ivCover);
            tvInfoTitle.setText(information.getTitle());
            tvInfoContent.setText(information.getSubheadTitle());
            // Keeps the first ten characters of the creation date.
            tvInfoTime.setText(information.getCreateDate().substring(0, 10));
            // Type "1" shows a fixed app-source author line; any other type shows the member's
            // nickname.
            if ("1".equals(information.getType())) {
                tvInfoName.setText("作者：来源卡迷APP");
            } else {
                tvInfoName.setText("作者：" + information.getNickName());
            }
            tvNum.setText(information.getReplyCount());

            // With no video URL the whole player area is hidden; otherwise the cover frame and
            // thumbnail are shown so that playback starts from the cover click.
            if (TextUtils.isEmpty(information.getVideoUrl())) {
                flPlayerRoot.setVisibility(View.GONE);
            } else {
                flPlayerRoot.setVisibility(View.VISIBLE);
                flCover.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(information.getVideoPicUrl()).into(ivPlayerCover);
            }
            // this.id is the article id field, used to build the article's web page address.
            webView.loadUrl(Http.H5NewsDetail + "?id="+this.id);
        }
    }

    /**
     * Fetches the reward options shown in the tip popup; no parameters are sent.
     */
    private void rewardList() {
        HashMap<String, String> params = new HashMap<>();
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl(Http.RewardList)
                .build()
                .call(new HttpCallBack<RewardDataBean>() {
                          @Override
                          public void successfull(String response, int id, RewardDataBean bean) {
                              // A response with null data keeps the current list.
                              if (bean.getData() != null) {
                                  // Clear and addAll keep the list instance the adapter holds, so
                                  // notifyDataSetChanged shows the new items.
                                  rewardBeanList.clear();
                                  rewardBeanList.addAll(bean.getData());
                                  popAwardAdapter.notifyDataSetChanged();
                              }
                          }

                          @Override
                          public void defeated(RewardDataBean bean, Exception e, int id) {

                          }
                      }
                        , RewardDataBean.class);
    }

    /**
     * Builds the tip popup once: a two-column reward grid, a cancel button and a confirm image.
     * showRewardPop then only dims the window and shows it.
     */
    private void initAward() {
        pop_award = LayoutInflater.from(mContext).inflate(R.layout.pop_news_award, null);
        tv_cancel = pop_award.findViewById(R.id.tv_cancel);
        rv_award = pop_award.findViewById(R.id.rv_award);
        img_award = pop_award.findViewById(R.id.img_award);
        popAwardAdapter = new PopAwardAdapter(mContext, rewardBeanList, R.layout.item_award);
        popAwardAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selecting marks the tapped reward, and the full redraw refreshes the highlight
                // on the rest.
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
        award_pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming from showRewardPop however the popup is closed.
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
                // The popup closes after a confirm even when no reward is selected and
                // insertReward only shows its toast.
                insertReward();
                award_pop.dismiss();
            }
        });
    }

    private void insertReward() {
        // -1 means no reward is selected.
        if (popAwardAdapter.getSelectPosi() == -1) {
            showToast("请选择打赏积分");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("informationId", id);
        // Nothing is sent until a reward is selected (none can be while the list is empty), so the
        // position is a valid index into rewardBeanList. The integral value is taken from the
        // reward's name.
        params.put("rewardId", rewardBeanList.get(popAwardAdapter.getSelectPosi()).getId());
        params.put("integral", rewardBeanList.get(popAwardAdapter.getSelectPosi()).getName());

        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl(Http.InsertInfoReward)
                .build()
                .call(new HttpCallBack<BaseBean>() {
                          @Override
                          public void successfull(String response, int id, BaseBean bean) {
                              showToast("打赏成功");
                          }

                          @Override
                          public void defeated(BaseBean bean, Exception e, int id) {

                          }
                      }
                        , BaseBean.class);
    }

    /**
     * Dims the activity window to half opacity and then shows the popup at the bottom, using the
     * title bar view for its window.
     */
    protected void showRewardPop() {
        //设置背景颜色变暗
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.5f;
        mContext.getWindow().setAttributes(params);

        award_pop.showAtLocation((View) mContentView.findViewById(R.id.ll_tittle),
                Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.img_zan, R.id.iv_cover, R.id.iv_player_cover, R.id.ll_edit, R.id.ll_comment})
    public void onViewClicked(View view) {
        // Only the two comment screens use this bundle of the article id; the product cover builds
        // its own.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        switch (view.getId()) {
            case R.id.img_zan:
                showRewardPop();
                break;
            case R.id.iv_cover://跳转商品详情
                // Does nothing until the detail response has arrived. The shop page opens only
                // when a commodity id is present.
                if (information != null && !TextUtils.isEmpty(information.getCommodityOneLevelId())){
                    Bundle shopBundle = new Bundle();
                    shopBundle.putString("id", information.getCommodityOneLevelId());
                    skipAct(ShopDetailActivity.class, shopBundle);
                }
                break;
            case R.id.iv_player_cover:
                // Hiding the cover shows the player underneath before playback starts.
                flCover.setVisibility(View.GONE);
                String videoPath = information.getVideoUrl();
                // Every "https" in the URL is replaced with "http" before it is handed to the
                // player.
                if (videoPath.contains("https")) {
                    videoPath = videoPath.replace("https", "http");
                }
                videoItemView.start(videoPath);
                break;
            case R.id.ll_edit://跳转评论
                skipAct(NewcommentActivity.class, bundle);
                break;
            case R.id.ll_comment://跳转评论
                skipAct(CommentListActivity.class, bundle);
                break;
        }
    }
}
