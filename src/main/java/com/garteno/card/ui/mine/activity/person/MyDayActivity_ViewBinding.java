/*
 * Binds MyDayActivity's recyclerView field to the view with that id and fails if it is missing or
 * is not a RecyclerView. The one-argument constructor searches the activity's decor view. unbind
 * nulls the field again and throws if called a second time.
 */
package com.garteno.card.ui.mine.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.card.R;

public class MyDayActivity_ViewBinding implements Unbinder {
  private MyDayActivity target;

  @UiThread
  public MyDayActivity_ViewBinding(MyDayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDayActivity_ViewBinding(MyDayActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
