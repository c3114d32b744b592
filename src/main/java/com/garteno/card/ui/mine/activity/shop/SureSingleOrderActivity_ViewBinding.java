/*
 * Binds SureSingleOrderActivity's view fields to the layout views with matching ids, and sends
 * clicks on ll_address, tv_type and tv_go to onViewClicked through debouncing listeners. The
 * one-argument constructor looks views up from the window's decor view. unbind clears every field
 * and listener and may run only once.
 */
package com.garteno.card.ui.mine.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.card.R;

public class SureSingleOrderActivity_ViewBinding implements Unbinder {
  private SureSingleOrderActivity target;

  /**
   * These three views are kept so unbind can detach their click listeners.
   */
  private View llAddressView;
  private View tvTypeView;
  private View tvGoView;

  @UiThread
  public SureSingleOrderActivity_ViewBinding(SureSingleOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureSingleOrderActivity_ViewBinding(final SureSingleOrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, and the quoted text names the field in that
    // error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Uses findRequiredView and then castView rather than a single typed lookup, because the raw
    // view is also stored and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    // The debouncing listener ignores further clicks on bound views until the main thread resets
    // it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", Button.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvFreightFee = Utils.findRequiredViewAsType(source, R.id.tv_freight_fee, "field 'tvFreightFee'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    tvGoView = view;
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
    SureSingleOrderActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any repeat call fails before touching fields.
    this.target = null;

    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsType = null;
    target.tvGoodsMoney = null;
    target.tvGoodsNum = null;
    target.btnLeft = null;
    target.llEvaluate = null;
    target.etMark = null;
    target.tvType = null;
    target.tvNum = null;
    target.tvFee = null;
    target.tvFreightFee = null;
    target.tvMoney = null;
    target.tvGo = null;

    // Detaching the listeners drops their references to the activity, after which the stored views
    // are released.
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
