/*
 * Looks up MainActivity's sixteen bound views by id under a given root and sends taps on the five
 * tab layouts to onViewClicked. Each tab contributes three lookups: its icon, its label and its
 * clickable layout. The layout is also kept in a field of this class so unbind can detach its
 * listener. unbind clears every field in the activity and every listener, and may run only once.
 */
package com.garteno.card.ui.mine.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.card.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Hold the five tab layouts that carry listeners. unbind nulls the activity's own references
     * before using these to remove the listeners, so a separate copy is needed.
     */
    private View layoutNewsView;
    private View layoutToolView;
    private View layoutForumView;
    private View layoutShoppingView;
    private View layoutPersonView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Looks views up under the window's decor view, which holds the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // The content container gets no listener; MainActivity places fragments into it by this
        // id.
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.imgNews = Utils.findRequiredViewAsType(source, R.id.img_news, "field 'imgNews'", ImageView.class);
        target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
        // One local variable is reused for all five layouts. Each layout is looked up untyped,
        // cast to LinearLayout and kept for unbind, and a missing id or wrong type throws with the
        // quoted field description.
        View view = Utils.findRequiredView(source, R.id.layout_news, "field 'layoutNews' and method 'onViewClicked'");
        target.layoutNews = Utils.castView(view, R.id.layout_news, "field 'layoutNews'", LinearLayout.class);
        layoutNewsView = view;
        // The tapped view is passed on so that onViewClicked can pick the tab by its id. The
        // debouncing listener also drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgTool = Utils.findRequiredViewAsType(source, R.id.img_tool, "field 'imgTool'", ImageView.class);
        target.tvTool = Utils.findRequiredViewAsType(source, R.id.tv_tool, "field 'tvTool'", TextView.class);
        // The tool tab follows the same pattern, and its clicks reach the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.layout_tool, "field 'layoutTool' and method 'onViewClicked'");
        target.layoutTool = Utils.castView(view, R.id.layout_tool, "field 'layoutTool'", LinearLayout.class);
        layoutToolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgForum = Utils.findRequiredViewAsType(source, R.id.img_forum, "field 'imgForum'", ImageView.class);
        target.tvForum = Utils.findRequiredViewAsType(source, R.id.tv_forum, "field 'tvForum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_forum, "field 'layoutForum' and method 'onViewClicked'");
        target.layoutForum = Utils.castView(view, R.id.layout_forum, "field 'layoutForum'", LinearLayout.class);
        layoutForumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgShopping = Utils.findRequiredViewAsType(source, R.id.img_shopping, "field 'imgShopping'", ImageView.class);
        target.tvShopping = Utils.findRequiredViewAsType(source, R.id.tv_shopping, "field 'tvShopping'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_shopping, "field 'layoutShopping' and method 'onViewClicked'");
        target.layoutShopping = Utils.castView(view, R.id.layout_shopping, "field 'layoutShopping'", LinearLayout.class);
        layoutShoppingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgPerson = Utils.findRequiredViewAsType(source, R.id.img_person, "field 'imgPerson'", ImageView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_person, "field 'layoutPerson' and method 'onViewClicked'");
        target.layoutPerson = Utils.castView(view, R.id.layout_person, "field 'layoutPerson'", LinearLayout.class);
        layoutPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second call throws here, before the already-null view fields are touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the guard above trips on any later call.
        this.target = null;

        target.flContent = null;
        target.imgNews = null;
        target.tvNews = null;
        target.layoutNews = null;
        target.imgTool = null;
        target.tvTool = null;
        target.layoutTool = null;
        target.imgForum = null;
        target.tvForum = null;
        target.layoutForum = null;
        target.imgShopping = null;
        target.tvShopping = null;
        target.layoutShopping = null;
        target.imgPerson = null;
        target.tvPerson = null;
        target.layoutPerson = null;

        // Removing the listeners stops taps on views that are still attached from reaching an
        // activity whose fields are now null.
        layoutNewsView.setOnClickListener(null);
        layoutNewsView = null;
        layoutToolView.setOnClickListener(null);
        layoutToolView = null;
        layoutForumView.setOnClickListener(null);
        layoutForumView = null;
        layoutShoppingView.setOnClickListener(null);
        layoutShoppingView = null;
        layoutPersonView.setOnClickListener(null);
        layoutPersonView = null;
    }
}
