/*
 * Connects the views of ShopsShopFragment's layout to its six annotated fields: the constructor
 * looks each one up by id in the inflated source view. unbind nulls those fields again and may be
 * called only once.
 */
package com.garteno.card.ui.mine.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.card.R;
import com.garteno.card.view.ConvenientBanner;

public class ShopsShopFragment_ViewBinding implements Unbinder {
  private ShopsShopFragment target;

  @UiThread
  public ShopsShopFragment_ViewBinding(ShopsShopFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given field description if the id is missing or the
    // view has the wrong type.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvRepertory = Utils.findRequiredViewAsType(source, R.id.tv_repertory, "field 'tvRepertory'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopsShopFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvSales = null;
    target.tvRepertory = null;
    target.tvDesc = null;
  }
}
