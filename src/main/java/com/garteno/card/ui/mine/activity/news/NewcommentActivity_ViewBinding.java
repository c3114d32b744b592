/*
 * Connects NewcommentActivity's annotated view fields to views found under a root view and routes
 * register_btn clicks to onViewClicked. The constructor does all lookups at once, and unbind
 * reverses them by clearing the fields and detaching the click listener, which is why the button
 * is also kept locally.
 */
package com.garteno.card.ui.mine.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.card.R;
import com.garteno.card.view.EaseEmojiconMenu;

public class NewcommentActivity_ViewBinding implements Unbinder {
  private NewcommentActivity target;

  private View registerBtn;

  @UiThread
  public NewcommentActivity_ViewBinding(NewcommentActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewcommentActivity_ViewBinding(final NewcommentActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // A required lookup fails with an error naming this field and method when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    registerBtn = view;
    // The debouncing listener drops clicks that arrive right after another one, limiting repeated
    // submits from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvAddIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_icon, "field 'tvAddIcon'", TextView.class);
    target.emojiconMenu = Utils.findRequiredViewAsType(source, R.id.emojicon, "field 'emojiconMenu'", EaseEmojiconMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewcommentActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.registerBtn = null;
    target.tvAddIcon = null;
    target.emojiconMenu = null;

    // The listener is detached so the button no longer holds a reference back to the activity.
    registerBtn.setOnClickListener(null);
    registerBtn = null;
  }
}
