/*
 * Binds ForumDetailActivity's recyclerView, mPtrFrame and send fields to views found by id, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, and each lookup requires the view to exist with the expected type.
 */
package com.garteno.card.ui.mine.activity.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.card.R;
import com.qinq.library.view.MyPtr;

public class ForumDetailActivity_ViewBinding implements Unbinder {
    private ForumDetailActivity target;

    @UiThread
    public ForumDetailActivity_ViewBinding(ForumDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForumDetailActivity_ViewBinding(ForumDetailActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
        target.send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'send'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumDetailActivity target = this.target;
        // A second unbind fails here instead of clearing an already-released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mPtrFrame = null;
        target.send = null;
    }
}
