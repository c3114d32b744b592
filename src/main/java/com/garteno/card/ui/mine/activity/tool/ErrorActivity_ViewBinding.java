/*
 * Binds a content input, an add image and a commit button into an ErrorActivity. Taps on the image
 * and the button go to onViewClicked(View), which gets the tapped view to tell the two apart. Both
 * click views are also kept in this object so unbind() can remove the listeners after nulling the
 * activity's fields, and a second unbind() throws.
 */
package com.garteno.card.ui.mine.activity.tool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.card.R;

public class ErrorActivity_ViewBinding implements Unbinder {
  private ErrorActivity target;

  private View imgAddView;
  private View btnCommitView;

  @UiThread
  public ErrorActivity_ViewBinding(ErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorActivity_ViewBinding(final ErrorActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The id lookup and the type cast are separate steps so the same untyped view can back both
    // the listener and the ImageView field.
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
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
    ErrorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.imgAdd = null;
    target.btnCommit = null;

    // Removing the listeners drops their captured target, so the views no longer hold the
    // activity.
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
