/*
 * Binds the news search-history list and its clean button from the given root view, sending
 * debounced button clicks to target.onViewClicked() with no argument. unbind() nulls both fields,
 * detaches the listener and throws if it is repeated.
 */
package com.garteno.card.ui.mine.fragment.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.card.R;

public class SearchHistoryFragment_ViewBinding implements Unbinder {
  private SearchHistoryFragment target;

  private View btnCleanView;

  /**
   * The caller must pass the fragment's inflated root, because there is no form that falls back to
   * a window.
   */
  @UiThread
  public SearchHistoryFragment_ViewBinding(final SearchHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_clean, "field 'btnClean' and method 'onViewClicked'");
    target.btnClean = Utils.castView(view, R.id.btn_clean, "field 'btnClean'", TextView.class);
    btnCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The View argument is not forwarded, since onViewClicked takes none, so the handler
        // cannot distinguish this button from any other caller.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnClean = null;

    // The handle is needed here because target.btnClean was already nulled a few lines earlier.
    btnCleanView.setOnClickListener(null);
    btnCleanView = null;
  }
}
