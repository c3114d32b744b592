/*
 * Binds the back icon, title text, address list and "add address" text into a MyAddressActivity,
 * and sends taps on that text to onClick(View). The back icon is bound as a field only and gets no
 * listener here. unbind() nulls the four fields and removes the one listener, and may be called
 * only once.
 */
package com.garteno.card.ui.mine.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.card.R;

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  /**
   * Kept apart from target.tvAddAdr so the listener can be removed after the activity's field has
   * been nulled.
   */
  private View tvAddAdrView;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_adr, "field 'tvAddAdr' and method 'onClick'");
    target.tvAddAdr = Utils.castView(view, R.id.tv_add_adr, "field 'tvAddAdr'", TextView.class);
    tvAddAdrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleName = null;
    target.recyclerView = null;
    target.tvAddAdr = null;

    // The listener captures the final target, so it is removed to stop the view from referencing
    // the activity after unbinding.
    tvAddAdrView.setOnClickListener(null);
    tvAddAdrView = null;
  }
}
