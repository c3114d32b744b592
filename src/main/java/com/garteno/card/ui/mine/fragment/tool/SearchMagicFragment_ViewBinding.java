/*
 * Binds two RecyclerViews and a commit button from the fragment's root and sends debounced commit
 * clicks to target.onViewClicked(View); unbind() nulls both list fields, detaches the button
 * listener and throws if it is called again.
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

public class SearchMagicFragment_ViewBinding implements Unbinder {
  private SearchMagicFragment target;

  private View btnCommitView;

  @UiThread
  public SearchMagicFragment_ViewBinding(final SearchMagicFragment target, View source) {
    this.target = target;

    View view;
    // Field names and ids differ here: rvMagic comes from R.id.rv_type and rvTrap from
    // R.id.rv_hook, and any error message uses the field names.
    target.rvMagic = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvMagic'", RecyclerView.class);
    target.rvTrap = Utils.findRequiredViewAsType(source, R.id.rv_hook, "field 'rvTrap'", RecyclerView.class);
    // btn_commit has no field on the fragment, so btnCommitView is the only reference to it, and
    // unbind() uses that reference to remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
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
    SearchMagicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMagic = null;
    target.rvTrap = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
