/*
 * Binds CardsDetailActivity's layout views to its fields and wires tv_copy, ll_collect and ll_car
 * clicks to that activity's onViewClicked. Its layout also needs rv_recommend and headings with
 * ids tv_main_card, tv_main_extra and tv_main_fu. The constructor finds, casts and assigns each
 * required view under the given root and keeps the three clickable views. unbind nulls every
 * assigned field, removes the three listeners and throws if called again.
 */
package com.garteno.card.ui.mine.activity.tool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.card.R;

public class CardsDetailActivity_ViewBinding implements Unbinder {
  private CardsDetailActivity target;

  private View tvCopyView;

  private View llCollectView;

  private View llCarView;

  @UiThread
  public CardsDetailActivity_ViewBinding(CardsDetailActivity target) {
    // Searches the decor view, so the activity's content view must already be set before this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardsDetailActivity_ViewBinding(final CardsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Missing or wrongly typed views throw at bind time, with the quoted field name in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // The debouncing listener ignores rapid repeat clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rvOther'", RecyclerView.class);
    target.rvFu = Utils.findRequiredViewAsType(source, R.id.rv_fu, "field 'rvFu'", RecyclerView.class);
    // rv_recommend is a required view in this layout, so binding fails if it is absent.
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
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
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    // Heading fields here use the tv_main_* ids, so this binding needs its own layout and cannot
    // share CardsDetailActivity2's layout.
    target.tv_main_card = Utils.findRequiredViewAsType(source, R.id.tv_main_card, "field 'tv_main_card'", TextView.class);
    target.tv_main_extra = Utils.findRequiredViewAsType(source, R.id.tv_main_extra, "field 'tv_main_extra'", TextView.class);
    target.tv_main_fu = Utils.findRequiredViewAsType(source, R.id.tv_main_fu, "field 'tv_main_fu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardsDetailActivity target = this.target;
    // A null target means unbind already ran, so a repeat call is reported as an error instead of
    // being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCopy = null;
    target.rvMain = null;
    target.rvOther = null;
    target.rvFu = null;
    target.rvRecommend = null;
    target.llCollect = null;
    target.llCar = null;
    target.tvCollect = null;
    target.tv_main_card = null;
    target.tv_main_extra = null;
    target.tv_main_fu = null;

    // Clears the stored views' click listeners so they no longer hold the activity through the
    // listener closures.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llCarView.setOnClickListener(null);
    llCarView = null;
  }
}
