/*
 * Connects the detail activity's layout to its fields and clicks: each view is looked up by id and
 * cast to the field's type, and five views (product cover, video cover, comment entry, comment
 * list, tip icon) forward clicks to onViewClicked. The views holding click listeners are also kept
 * here, so unbind can remove those listeners after it has cleared the activity's fields. The
 * binding is one-shot: unbind clears the activity reference, and a second call throws.
 */
package com.garteno.card.ui.mine.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.talvelor.videolist.VideoPlayView;

import com.garteno.card.R;

public class NewsDetailInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind checks it to spot a second call.
     */
    private NewsDetailInfoActivity target;

    /**
     * References kept only so unbind can detach the click listeners.
     */
    private View ivCoverView;
    private View ivPlayerCoverView;
    private View llEditView;
    private View llCommentView;
    private View imgZanView;

    @UiThread
    public NewsDetailInfoActivity_ViewBinding(NewsDetailInfoActivity target) {
        // With only the activity given, lookups search the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsDetailInfoActivity_ViewBinding(final NewsDetailInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
        target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        ivCoverView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked,
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
        target.tvInfoContent = Utils.findRequiredViewAsType(source, R.id.tv_info_content, "field 'tvInfoContent'", TextView.class);
        target.tvInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_info_time, "field 'tvInfoTime'", TextView.class);
        target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tvInfoName'", TextView.class);
        target.videoItemView = Utils.findRequiredViewAsType(source, R.id.player, "field 'videoItemView'", VideoPlayView.class);
        target.flPlayer = Utils.findRequiredViewAsType(source, R.id.fl_player, "field 'flPlayer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_player_cover, "field 'ivPlayerCover' and method 'onViewClicked'");
        target.ivPlayerCover = Utils.castView(view, R.id.iv_player_cover, "field 'ivPlayerCover'", ImageView.class);
        ivPlayerCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.flCover = Utils.findRequiredViewAsType(source, R.id.fl_cover, "field 'flCover'", FrameLayout.class);
        target.flPlayerRoot = Utils.findRequiredViewAsType(source, R.id.fl_player_root, "field 'flPlayerRoot'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onViewClicked'");
        target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        llEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
        target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        llCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_zan, "field 'imgZan' and method 'onViewClicked'");
        target.imgZan = Utils.castView(view, R.id.img_zan, "field 'imgZan'", ImageView.class);
        imgZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llMainContent = Utils.findRequiredViewAsType(source, R.id.ll_main_content, "field 'llMainContent'", LinearLayout.class);
        target.fullScreen = Utils.findRequiredViewAsType(source, R.id.fl_full, "field 'fullScreen'", FrameLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsDetailInfoActivity target = this.target;
        // Unbinding twice is an error because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind fail fast.
        this.target = null;

        target.ivCover = null;
        target.tvInfoTitle = null;
        target.tvInfoContent = null;
        target.tvInfoTime = null;
        target.tvInfoName = null;
        target.videoItemView = null;
        target.flPlayer = null;
        target.ivPlayerCover = null;
        target.flCover = null;
        target.flPlayerRoot = null;
        target.llEdit = null;
        target.tvNum = null;
        target.llComment = null;
        target.imgZan = null;
        target.llMainContent = null;
        target.fullScreen = null;
        target.webView = null;
        target.scrollview = null;

        // Removing the listeners stops the views from calling back into a target whose fields are
        // now null.
        ivCoverView.setOnClickListener(null);
        ivCoverView = null;
        ivPlayerCoverView.setOnClickListener(null);
        ivPlayerCoverView = null;
        llEditView.setOnClickListener(null);
        llEditView = null;
        llCommentView.setOnClickListener(null);
        llCommentView = null;
        imgZanView.setOnClickListener(null);
        imgZanView = null;
    }
}
