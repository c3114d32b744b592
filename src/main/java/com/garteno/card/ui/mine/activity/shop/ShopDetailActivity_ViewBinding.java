/*
 * Binds the goods-detail screen's tabs, pager, back icon and four bottom-bar layouts into a
 * ShopDetailActivity. Taps on the four layouts go to its onViewClicked, and unbind clears the
 * fields and listeners again. The back icon only gets a field here, so the activity handles its
 * clicks itself.
 */
package com.garteno.card.ui.mine.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.card.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  private View llOrderView;
  private View llCarView;
  private View addCarView;
  private View llBuyView;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Binds against the decor view so that every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Each bottom-bar layout is stored in the activity and also kept privately. That way unbind
    // can still detach its listener after the activity field is nulled.
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    llOrderView = view;
    // Taps pass through ButterKnife's debouncing listener before they reach onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car, "field 'llCar' and method 'onViewClicked'");
    target.llCar = Utils.castView(view, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    llCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_car, "field 'addCar' and method 'onViewClicked'");
    target.addCar = Utils.castView(view, R.id.add_car, "field 'addCar'", LinearLayout.class);
    addCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'onViewClicked'");
    target.llBuy = Utils.castView(view, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    llBuyView = view;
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
    ShopDetailActivity target = this.target;
    // A second call throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewpager = null;
    target.ivBack = null;
    target.llOrder = null;
    target.llCar = null;
    target.addCar = null;
    target.llBuy = null;

    // Removing the listeners drops the references that the anonymous classes keep to the activity.
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llCarView.setOnClickListener(null);
    llCarView = null;
    addCarView.setOnClickListener(null);
    addCarView = null;
    llBuyView.setOnClickListener(null);
    llBuyView = null;
  }
}
