/*
 * Binds the person screen's header, text and row views from the fragment's root and sends
 * debounced clicks on eleven of them to target.onViewClicked(View). Nine of the clickable views
 * are also stored as fields; ll_my_day and ll_order get only a listener, while tvName, tvMark,
 * tvVip, llRecCode and tv_recommend_code get only a field. A private handle for each clickable
 * view lets unbind() remove its listener after the fragment's fields have been nulled.
 */
package com.garteno.card.ui.mine.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.card.R;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which nulls it first; a null value means the
   * binding has already been cleared.
   */
  private PersonFragment target;

  /**
   * One handle per view that received a listener, eleven in all, including ll_my_day and ll_order,
   * which have no matching field on the fragment.
   */
  private View imgHeadView;
  private View llMsgView;
  private View llAddressView;
  private View llJifenView;
  private View llPassView;
  private View llUpdateView;
  private View llUsView;
  private View llOutView;
  private View llPhoneView;
  private View llMyDayView;
  private View llOrderView;

  /**
   * target is final because the listeners below capture it; until unbind() detaches them, the
   * views keep the fragment reachable.
   */
  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    // imgHead is an ImageView; castView throws IllegalStateException naming 'imgHead' if img_head
    // has another type, and construction stops before any later view is bound.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These display views are looked up and cast in one call and get no listener, so unbind() only
    // nulls them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_msg, "field 'llMsg' and method 'onViewClicked'");
    target.llMsg = Utils.castView(view, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    llMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jifen, "field 'llJifen' and method 'onViewClicked'");
    target.llJifen = Utils.castView(view, R.id.ll_jifen, "field 'llJifen'", LinearLayout.class);
    llJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pass, "field 'llPass' and method 'onViewClicked'");
    target.llPass = Utils.castView(view, R.id.ll_pass, "field 'llPass'", LinearLayout.class);
    llPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "field 'llUpdate' and method 'onViewClicked'");
    target.llUpdate = Utils.castView(view, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
    llUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_us, "field 'llUs' and method 'onViewClicked'");
    target.llUs = Utils.castView(view, R.id.ll_us, "field 'llUs'", LinearLayout.class);
    llUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_out, "field 'llOut' and method 'onViewClicked'");
    target.llOut = Utils.castView(view, R.id.ll_out, "field 'llOut'", LinearLayout.class);
    llOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llRecCode and tv_recommend_code are field-only; if either id is missing, binding stops here,
    // before llPhone and the last two rows get their listeners.
    target.llRecCode = Utils.findRequiredViewAsType(source, R.id.ll_rec_code, "field 'llRecCode'", LinearLayout.class);
    target.tv_recommend_code = Utils.findRequiredViewAsType(source, R.id.tv_recommend_code, "field 'tv_recommend_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because the fragment has no field for ll_my_day; the
    // view is reachable only through llMyDayView and its listener.
    view = Utils.findRequiredView(source, R.id.ll_my_day, "method 'onViewClicked'");
    llMyDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same holds for ll_order: the fragment holds no reference to it, so onViewClicked can
    // recognise this click only through the View argument.
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fourteen fields and then detaches all eleven listeners through the handles; a
   * second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvMark = null;
    target.tvVip = null;
    target.llMsg = null;
    target.llAddress = null;
    target.llJifen = null;
    target.llPass = null;
    target.llUpdate = null;
    target.llUs = null;
    target.llOut = null;
    target.llRecCode = null;
    target.tv_recommend_code = null;
    target.llPhone = null;

    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    llMsgView.setOnClickListener(null);
    llMsgView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llJifenView.setOnClickListener(null);
    llJifenView = null;
    llPassView.setOnClickListener(null);
    llPassView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    llUsView.setOnClickListener(null);
    llUsView = null;
    llOutView.setOnClickListener(null);
    llOutView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    // These two handles are the only references to ll_my_day and ll_order, so removing their
    // listeners here is what releases the fragment from those views.
    llMyDayView.setOnClickListener(null);
    llMyDayView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
  }
}
