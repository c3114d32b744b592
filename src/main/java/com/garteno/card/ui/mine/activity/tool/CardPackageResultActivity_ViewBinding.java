/*
 * Connects CardPackageResultActivity's list and pull-to-refresh frame to the layout by id, and
 * clears both fields on unbind. The one-argument constructor searches the window's decor view, so
 * it must run after the content view is set. A missing or mistyped view throws there.
 */
package com.garteno.card.ui.mine.activity.tool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.card.R;
import com.qinq.library.view.MyPtr;

public class CardPackageResultActivity_ViewBinding implements Unbinder {
  private CardPackageResultActivity target;

  @UiThread
  public CardPackageResultActivity_ViewBinding(CardPackageResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardPackageResultActivity_ViewBinding(CardPackageResultActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardPackageResultActivity target = this.target;
    // The target is checked and nulled first, so a repeated unbind fails at once instead of
    // resetting fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mPtrFrame = null;
  }
}
