/*
 * Finds CommentListActivity's views by id, checks their types and assigns them to its fields, and
 * routes clicks on ll_edit to onViewClicked through a debouncing listener. unbind reverses this:
 * it nulls the fields, removes the click listener and drops the activity. A second unbind call
 * throws because the target is already gone.
 */
package com.garteno.card.ui.mine.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.card.R;
import com.qinq.library.view.MyPtr;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  private View llEditView;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // The window's decor view is used as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
    // One lookup serves both the llEdit field and the click wiring, and the view is kept in
    // llEditView so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onViewClicked'");
    target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    llEditView = view;
    // Butter Knife's debouncing listener drops repeat clicks arriving in quick succession before
    // passing the click on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    // A cleared target marks the bindings as already released, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mPtrFrame = null;
    target.llEdit = null;
    target.tvNum = null;
    target.llComment = null;

    // Removing the listener stops clicks from reaching the activity after its views have been
    // released.
    llEditView.setOnClickListener(null);
    llEditView = null;
  }
}
