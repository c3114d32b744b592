/*
 * Binds and releases the view fields of OrderDetailActivity by resource id, using ButterKnife's
 * helpers. The constructor looks up each id under a source view and assigns the typed result
 * directly into the activity's package-private fields. unbind sets all of those fields back to
 * null, so the activity no longer holds its views.
 */
package com.garteno.card.ui.mine.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.card.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // With no explicit root, lookups run over the window's decor view, which contains the content
    // set by setContentView. The layout must therefore already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each call finds the id under source and casts the view to the given class. The quoted field
    // description is used in ButterKnife's error when the view is missing or has the wrong type,
    // so a layout without one of these ids fails here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvFreightFee = Utils.findRequiredViewAsType(source, R.id.tv_freight_fee, "field 'tvFreightFee'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
    // viewNo is declared as a plain View, so it is looked up without a cast.
    target.viewNo = Utils.findRequiredView(source, R.id.view_no, "field 'viewNo'");
    target.tvReNo = Utils.findRequiredViewAsType(source, R.id.tv_re_no, "field 'tvReNo'", TextView.class);
    target.tvReturnStatus = Utils.findRequiredViewAsType(source, R.id.tv_return_status, "field 'tvReturnStatus'", TextView.class);
    target.llReturnStatus = Utils.findRequiredViewAsType(source, R.id.ll_return_status, "field 'llReturnStatus'", LinearLayout.class);
    target.tvReturnReqReason = Utils.findRequiredViewAsType(source, R.id.tv_return_req_reason, "field 'tvReturnReqReason'", TextView.class);
    target.llReturnReqReason = Utils.findRequiredViewAsType(source, R.id.ll_return_req_reason, "field 'llReturnReqReason'", LinearLayout.class);
    target.tvReturnVerifyResult = Utils.findRequiredViewAsType(source, R.id.tv_return_verify_result, "field 'tvReturnVerifyResult'", TextView.class);
    target.llReturnVerifyResult = Utils.findRequiredViewAsType(source, R.id.ll_return_verify_result, "field 'llReturnVerifyResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Calling unbind a second time throws instead of silently clearing fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null to drop the activity's references to its views, so any use of them
    // after unbind will find null.
    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.rv = null;
    target.tvMark = null;
    target.tvType = null;
    target.tvNo = null;
    target.tvNum = null;
    target.tvFee = null;
    target.tvFreightFee = null;
    target.tvMoney = null;
    target.llNo = null;
    target.viewNo = null;
    target.tvReNo = null;
    target.tvReturnStatus = null;
    target.llReturnStatus = null;
    target.tvReturnReqReason = null;
    target.llReturnReqReason = null;
    target.tvReturnVerifyResult = null;
    target.llReturnVerifyResult = null;
  }
}
