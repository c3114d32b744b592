/*
 * Binds CardsDetailActivity2's views by id and routes its three clickable views to onViewClicked.
 * The constructor looks up each required view under the given root, casts it and assigns it to the
 * activity's package-visible fields. For tv_copy, ll_collect and ll_car it also keeps the view and
 * sets a debouncing click listener. unbind nulls every field and removes those listeners, and it
 * can run only once per binding.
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

public class CardsDetailActivity2_ViewBinding implements Unbinder {
  private CardsDetailActivity2 target;

  private View tvCopyView;

  private View llCollectView;

  private View llCarView;

  @UiThread
  public CardsDetailActivity2_ViewBinding(CardsDetailActivity2 target) {
    // Uses the window's decor view as the search root, so every id must exist in the layout set
    // with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardsDetailActivity2_ViewBinding(final CardsDetailActivity2 target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // findRequiredView throws if the id is missing. The description string names the field and the
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a double tap does
    // not send duplicate collect or cart requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rvOther'", RecyclerView.class);
    target.rvFu = Utils.findRequiredViewAsType(source, R.id.rv_fu, "field 'rvFu'", RecyclerView.class);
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
    target.tv_card_main = Utils.findRequiredViewAsType(source, R.id.tv_card_main, "field 'tv_card_main'", TextView.class);
    target.tv_card_extra = Utils.findRequiredViewAsType(source, R.id.tv_card_extra, "field 'tv_card_extra'", TextView.class);
    target.tv_card_fu = Utils.findRequiredViewAsType(source, R.id.tv_card_fu, "field 'tv_card_fu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw the IllegalStateException below instead of
    // nulling the fields twice.
    CardsDetailActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCopy = null;
    target.rvMain = null;
    target.rvOther = null;
    target.rvFu = null;
    target.llCollect = null;
    target.llCar = null;
    target.tvCollect = null;
    target.tv_card_main = null;
    target.tv_card_extra = null;
    target.tv_card_fu = null;

    // Removing listeners lets the views drop their references to the activity.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llCarView.setOnClickListener(null);
    llCarView = null;
  }
}
