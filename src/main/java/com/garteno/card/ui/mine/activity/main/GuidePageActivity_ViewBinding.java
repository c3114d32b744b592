/*
 * Looks up GuidePageActivity's three bound views by id and sends commit-button taps to
 * onViewClicked. unbind undoes both.
 */
package com.garteno.card.ui.mine.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.card.R;

public class GuidePageActivity_ViewBinding implements Unbinder {
    private GuidePageActivity target;

    /**
     * Kept so that unbind can remove the click listener after the activity's own field has been
     * cleared.
     */
    private View btnCommitView;

    @UiThread
    public GuidePageActivity_ViewBinding(GuidePageActivity target) {
        // Uses the window's decor view as the root under which the ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuidePageActivity_ViewBinding(GuidePageActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.app_vp, "field 'viewPager'", ViewPager.class);
        // Throws an exception naming the field and method if the layout has no view with this id.
        View view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        // The debouncing listener lets a rapid double tap reach onViewClicked only once, so the
        // login screen is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.layoutPoint = Utils.findRequiredViewAsType(source, R.id.layout_point, "field 'layoutPoint'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuidePageActivity target = this.target;
        // A second unbind throws here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.btnCommit = null;
        target.layoutPoint = null;

        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
