/*
 * Connects ReplyActivity's annotated fields to views in a layout and sends taps on img_code,
 * ll_pic and ll_icon to onViewClicked. The constructor fills the fields and keeps each clickable
 * view so that unbind can detach its listener. unbind then clears everything, and a second call
 * throws because target is already null.
 */
package com.garteno.card.ui.mine.activity.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.card.R;
import com.garteno.card.view.EaseEmojiconMenu;

public class ReplyActivity_ViewBinding implements Unbinder {
    private ReplyActivity target;

    private View llPicView;
    private View llIconView;
    private View imgCodeView;

    @UiThread
    public ReplyActivity_ViewBinding(ReplyActivity target) {
        // Searches the window's decor view, so setContentView must run before binding, as
        // ReplyActivity.onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplyActivity_ViewBinding(final ReplyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.emojiconMenu = Utils.findRequiredViewAsType(source, R.id.emojicon, "field 'emojiconMenu'", EaseEmojiconMenu.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_code, "field 'imgCode' and method 'onViewClicked'");
        target.imgCode = Utils.castView(view, R.id.img_code, "field 'imgCode'", ImageView.class);
        imgCodeView = view;
        // DebouncingOnClickListener filters rapid repeated taps, so a double tap on a button does
        // not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.glid = Utils.findRequiredViewAsType(source, R.id.glid, "field 'glid'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_pic, "field 'llPic' and method 'onViewClicked'");
        target.llPic = Utils.castView(view, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
        llPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_icon, "field 'llIcon' and method 'onViewClicked'");
        target.llIcon = Utils.castView(view, R.id.ll_icon, "field 'llIcon'", LinearLayout.class);
        llIconView = view;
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
        ReplyActivity target = this.target;
        // Guards against a second unbind, since target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emojiconMenu = null;
        target.etCode = null;
        target.imgCode = null;
        target.etContent = null;
        target.glid = null;
        target.llPic = null;
        target.llIcon = null;

        // Listeners are removed so the views no longer refer to the activity through target.
        imgCodeView.setOnClickListener(null);
        imgCodeView = null;
        llPicView.setOnClickListener(null);
        llPicView = null;
        llIconView.setOnClickListener(null);
        llIconView = null;
    }
}
