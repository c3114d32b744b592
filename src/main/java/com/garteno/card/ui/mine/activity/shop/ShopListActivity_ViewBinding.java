/*
 * Connects the layout's views to ShopListActivity's fields and disconnects them again.
 */
package com.garteno.card.ui.mine.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.card.R;
import com.qinq.library.view.MyPtr;

public class ShopListActivity_ViewBinding implements Unbinder {
  private ShopListActivity target;

  @UiThread
  public ShopListActivity_ViewBinding(ShopListActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopListActivity_ViewBinding(ShopListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredViewAsType fails at bind time if the id is absent or the view has another type.
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListActivity target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mPtrFrame = null;
  }
}
