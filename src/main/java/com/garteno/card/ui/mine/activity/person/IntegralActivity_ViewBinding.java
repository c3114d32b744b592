/*
 * Binds IntegralActivity's annotated fields to views in its layout and sends clicks on four of
 * them to onViewClicked, using ButterKnife's helpers. The constructor looks up each view by id and
 * fails if it is missing or of the wrong type. It keeps the clickable views so unbind can remove
 * their listeners. unbind nulls the target's fields and listeners and may run only once.
 */
package com.garteno.card.ui.mine.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.card.R;
import com.qinq.library.view.MyPtr;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  private View ivBackView;

  private View llDiscountsView;

  private View llGiftView;

  private View tvJfShuomingView;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is set on this view, so no extra reference is kept; the same holds for
    // recyclerView and mPtrFrame.
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_discounts, "field 'llDiscounts' and method 'onViewClicked'");
    target.llDiscounts = Utils.castView(view, R.id.ll_discounts, "field 'llDiscounts'", LinearLayout.class);
    llDiscountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift, "field 'llGift' and method 'onViewClicked'");
    target.llGift = Utils.castView(view, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    llGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
    view = Utils.findRequiredView(source, R.id.tv_jf_shuoming, "field 'tvJfShuoming' and method 'onViewClicked'");
    target.tvJfShuoming = Utils.castView(view, R.id.tv_jf_shuoming, "field 'tvJfShuoming'", TextView.class);
    tvJfShuomingView = view;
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
    IntegralActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvIntegral = null;
    target.llDiscounts = null;
    target.llGift = null;
    target.recyclerView = null;
    target.mPtrFrame = null;
    target.tvJfShuoming = null;

    // Removing the listeners stops the kept views from calling back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llDiscountsView.setOnClickListener(null);
    llDiscountsView = null;
    llGiftView.setOnClickListener(null);
    llGiftView = null;
    tvJfShuomingView.setOnClickListener(null);
    tvJfShuomingView = null;
  }
}
