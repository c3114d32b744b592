/*
 * Binds EditCardActivity's name field, three RecyclerViews, three TextViews and its register
 * button to views found under a root view. It also wires a debounced click on that button to the
 * activity's onViewClicked. The binder keeps the target and the button view so that unbind can
 * null every bound field and detach the listener. unbind may run only once: the first call clears
 * the target, and a second call throws.
 */
package com.garteno.card.ui.mine.activity.tool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.card.R;

public class EditCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have already been released.
   */
  private EditCardActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View registerBtnView;

  @UiThread
  public EditCardActivity_ViewBinding(EditCardActivity target) {
    // Using the window's decor view as the root lets lookups reach every view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCardActivity_ViewBinding(final EditCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rvOther'", RecyclerView.class);
    target.rvFu = Utils.findRequiredViewAsType(source, R.id.rv_fu, "field 'rvFu'", RecyclerView.class);
    // A single lookup serves both the field and the click handler, which is why the message names
    // both.
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    registerBtnView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_card_main = Utils.findRequiredViewAsType(source, R.id.tv_card_main, "field 'tv_card_main'", TextView.class);
    target.tv_card_extra = Utils.findRequiredViewAsType(source, R.id.tv_card_extra, "field 'tv_card_extra'", TextView.class);
    target.tv_card_fu = Utils.findRequiredViewAsType(source, R.id.tv_card_fu, "field 'tv_card_fu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCardActivity target = this.target;
    // Guards against a second unbind on the same binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.rvMain = null;
    target.rvOther = null;
    target.rvFu = null;
    target.registerBtn = null;
    target.tv_card_main = null;
    target.tv_card_extra = null;
    target.tv_card_fu = null;

    // Removing the listener drops the anonymous handler's reference to the activity.
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
