/*
 * Stores the order fragment's MyPtr frame and RecyclerView from the root passed in; unbind() nulls
 * both and throws if it is called a second time.
 */
package com.garteno.card.ui.mine.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.card.R;
import com.qinq.library.view.MyPtr;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // The frame is bound first, so if its lookup throws, the RecyclerView is never bound, because
    // construction stops at the first failure.
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrFrame = null;
    target.recyclerView = null;
  }
}
