/*
 * Stores the fragment's RecyclerView from the given root and nulls it again in unbind(); no
 * listener is attached, so no view handle is kept.
 */
package com.garteno.card.ui.mine.fragment.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.card.R;

public class SearchHotFragent_ViewBinding implements Unbinder {
  private SearchHotFragent target;

  @UiThread
  public SearchHotFragent_ViewBinding(SearchHotFragent target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHotFragent target = this.target;
    // A second unbind() throws IllegalStateException rather than quietly clearing a field that is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
