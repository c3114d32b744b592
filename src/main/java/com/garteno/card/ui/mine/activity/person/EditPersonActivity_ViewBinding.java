/*
 * Connects EditPersonActivity's annotated fields to views found in the activity's decor view or in
 * a given root, and routes clicks on the avatar and the commit button to onViewClicked through
 * debouncing listeners. The two clickable views are kept so unbind can detach their listeners.
 * unbind then clears every bound field and may be called only once.
 */
package com.garteno.card.ui.mine.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.card.R;

public class EditPersonActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private EditPersonActivity target;

  private View viewImgHead;

  private View viewBtnCommit;

  @UiThread
  public EditPersonActivity_ViewBinding(EditPersonActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonActivity_ViewBinding(final EditPersonActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and method when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    viewImgHead = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rvMan = Utils.findRequiredViewAsType(source, R.id.rv_man, "field 'rvMan'", RadioButton.class);
    target.rvWomen = Utils.findRequiredViewAsType(source, R.id.rv_women, "field 'rvWomen'", RadioButton.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonActivity target = this.target;
    // A second unbind throws rather than clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.etName = null;
    target.rvMan = null;
    target.rvWomen = null;
    target.radio = null;
    target.etContent = null;
    target.btnCommit = null;

    // Removing the listeners drops their references to the activity.
    viewImgHead.setOnClickListener(null);
    viewImgHead = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
