/*
 * Binds a SearchMonsterFragment's pull-to-refresh frame and RecyclerView fields from its layout
 * and routes taps on the commit button to its onViewClicked. unbind reverses this by clearing both
 * fields and detaching the button's listener, and it may run only once per binding.
 */
package com.garteno.card.ui.mine.fragment.tool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.card.R;
import com.qinq.library.view.MyPtr;

public class SearchMonsterFragment_ViewBinding implements Unbinder {
  private SearchMonsterFragment target;

  private View btnCommitView;

  @UiThread
  public SearchMonsterFragment_ViewBinding(final SearchMonsterFragment target, View source) {
    this.target = target;

    View view;
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    // The button is kept in a field so that unbind can remove its click listener later.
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
    SearchMonsterFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrFrame = null;
    target.recyclerView = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
