/*
 * Connects the two RecyclerViews of ShopTypeListActivity to its fields on bind and clears them on
 * unbind.
 */
package com.garteno.card.ui.mine.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.card.R;

public class ShopTypeListActivity_ViewBinding implements Unbinder {
  private ShopTypeListActivity target;

  @UiThread
  public ShopTypeListActivity_ViewBinding(ShopTypeListActivity target) {
    // Uses the window's decor view as the root for finding the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTypeListActivity_ViewBinding(ShopTypeListActivity target, View source) {
    this.target = target;

    target.rcvLeft = Utils.findRequiredViewAsType(source, R.id.rcv_left, "field 'rcvLeft'", RecyclerView.class);
    target.rcvRight = Utils.findRequiredViewAsType(source, R.id.rcv_right, "field 'rcvRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTypeListActivity target = this.target;
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its view references.
    target.rcvLeft = null;
    target.rcvRight = null;
  }
}
