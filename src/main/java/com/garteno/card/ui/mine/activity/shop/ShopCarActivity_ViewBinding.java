/*
 * Connects the shopping-cart screen's widgets to fields of a ShopCarActivity and sends taps on six
 * of them to its single onViewClicked handler. unbind later clears those fields and listeners. The
 * constructor looks up each view by id in the source view, so the layout must contain every one of
 * them. A binding can be unbound only once.
 */
package com.garteno.card.ui.mine.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.card.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Holds the bound activity and a private reference to each clickable view. unbind needs those
 * references because it detaches the listeners after it has already nulled the activity's own
 * fields.
 */
public class ShopCarActivity_ViewBinding implements Unbinder {
  private ShopCarActivity target;

  private View cbAllView;
  private View tvDelView;
  private View cbPayAllView;
  private View tvGoView;
  private View ivSearchView;
  private View tvTextNormalView;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    // Uses the window's decor view as the lookup root, so the lookups cover the whole activity
    // layout. The content view must already be set, or the required lookups cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or the view has another type.
    // The error message names the field, so a failure points to the binding at fault.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    // A clickable view is looked up once, cast into the activity field and also kept in a private
    // field. That same View object then gets the listener.
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    // All six listeners forward to the same onViewClicked, which has to tell the views apart by
    // their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_pay_all, "field 'cbPayAll' and method 'onViewClicked'");
    target.cbPayAll = Utils.castView(view, R.id.cb_pay_all, "field 'cbPayAll'", CheckBox.class);
    cbPayAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_normal, "field 'tvTextNormal' and method 'onViewClicked'");
    target.tvTextNormal = Utils.castView(view, R.id.tv_text_normal, "field 'tvTextNormal'", TextView.class);
    tvTextNormalView = view;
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
    // Reads the target into a local before clearing the field, so a second unbind call fails here
    // instead of touching released views.
    ShopCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mPtrFrame = null;
    target.cbAll = null;
    target.tvDel = null;
    target.llEdit = null;
    target.cbPayAll = null;
    target.tvMoney = null;
    target.tvGo = null;
    target.llPay = null;
    target.ivSearch = null;
    target.tvTextNormal = null;

    // Listeners are detached through the private references because the activity fields were
    // nulled just above. The anonymous listeners capture the activity, so dropping them releases
    // those references.
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    cbPayAllView.setOnClickListener(null);
    cbPayAllView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvTextNormalView.setOnClickListener(null);
    tvTextNormalView = null;
  }
}
