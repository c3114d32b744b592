/*
 * Connects a MyCardFragment's layout to its fields. The constructor looks up each view by id in
 * the given root view and stores it on the target. For the five clickable views, it also installs
 * a debouncing click listener that forwards the tapped view to target.onViewClicked. unbind
 * reverses this by clearing the target's view fields and detaching every listener. It can succeed
 * only once per binding, and a second call throws. Every lookup is required, so the root passed to
 * the constructor must contain each id, or construction fails.
 */
package com.garteno.card.ui.mine.fragment.tool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.card.R;
import com.qinq.library.view.MyPtr;

public class MyCardFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null there is what marks this binding as already released.
   */
  private MyCardFragment target;

  /**
   * Kept only so unbind can detach this view's click listener. The four view fields below serve
   * the same purpose.
   */
  private View imgEditView;

  private View cbAllView;

  private View tvDelView;

  private View tvAddView;

  private View tvCommitView;

  @UiThread
  public MyCardFragment_ViewBinding(final MyCardFragment target, View source) {
    this.target = target;

    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler. findRequiredView fails with the
    // quoted description if the id is missing, and castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'onViewClicked'");
    target.imgEdit = Utils.castView(view, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    imgEditView = view;
    // ButterKnife's DebouncingOnClickListener ignores a repeat click that arrives before the main
    // thread has finished with the previous one. Each handler passes the tapped view, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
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
    MyCardFragment target = this.target;
    // The field is nulled right after this check, so any second call to unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.imgEdit = null;
    target.recyclerView = null;
    target.mPtrFrame = null;
    target.cbAll = null;
    target.tvDel = null;
    target.llEdit = null;
    target.llAdd = null;
    target.tvAdd = null;
    target.edit = null;
    target.tv_commit = null;

    // Removing the listeners stops the views from holding the anonymous handlers, which capture
    // target.
    imgEditView.setOnClickListener(null);
    imgEditView = null;
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
