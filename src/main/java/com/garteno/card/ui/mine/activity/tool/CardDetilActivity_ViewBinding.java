/*
 * Connects the card detail screen's layout to CardDetilActivity: each view is looked up by id in a
 * root view, cast to the field's type and stored in the activity's field. Seven of these views
 * also get a debounced click listener, and every one of them forwards to the activity's single
 * onViewClicked method. unbind reverses the work. It nulls every field it filled, removes the
 * seven listeners and drops its own reference to the activity. It may run only once.
 */
package com.garteno.card.ui.mine.activity.tool;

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

public class CardDetilActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects a second call.
   */
  private CardDetilActivity target;

  /**
   * The seven clickable views are kept here as well as in the activity's fields, so unbind can
   * still remove their listeners after it has nulled the activity's fields.
   */
  private View tvShareView;
  private View tvDetailMoreView;
  private View tvIncludeMoreView;
  private View tvBusinessMoreView;
  private View llCorrelationView;
  private View tvCarView;
  private View tvCardView;

  @UiThread
  public CardDetilActivity_ViewBinding(CardDetilActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardDetilActivity_ViewBinding(final CardDetilActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has the wrong type, and the quoted
    // field description goes into the error message, so a layout mismatch fails here rather than
    // later as a null field.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.property = Utils.findRequiredViewAsType(source, R.id.property, "field 'property'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // A clickable view is fetched once as a plain View, then cast for the field, and the uncast
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // released, so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven views share this one handler, so the activity must tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_more, "field 'tvDetailMore' and method 'onViewClicked'");
    target.tvDetailMore = Utils.castView(view, R.id.tv_detail_more, "field 'tvDetailMore'", TextView.class);
    tvDetailMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_include_more, "field 'tvIncludeMore' and method 'onViewClicked'");
    target.tvIncludeMore = Utils.castView(view, R.id.tv_include_more, "field 'tvIncludeMore'", TextView.class);
    tvIncludeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInclude = Utils.findRequiredViewAsType(source, R.id.tv_include, "field 'tvInclude'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_business_more, "field 'tvBusinessMore' and method 'onViewClicked'");
    target.tvBusinessMore = Utils.castView(view, R.id.tv_business_more, "field 'tvBusinessMore'", TextView.class);
    tvBusinessMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_correlation, "field 'llCorrelation' and method 'onViewClicked'");
    target.llCorrelation = Utils.castView(view, R.id.ll_correlation, "field 'llCorrelation'", LinearLayout.class);
    llCorrelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onViewClicked'");
    target.tvCar = Utils.castView(view, R.id.tv_car, "field 'tvCar'", TextView.class);
    tvCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card, "field 'tvCard' and method 'onViewClicked'");
    target.tvCard = Utils.castView(view, R.id.tv_card, "field 'tvCard'", TextView.class);
    tvCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_attr = Utils.findRequiredViewAsType(source, R.id.ll_attr, "field 'll_attr'", LinearLayout.class);
    target.tv_name_en = Utils.findRequiredViewAsType(source, R.id.tv_name_en, "field 'tv_name_en'", TextView.class);
    target.tv_name_jp = Utils.findRequiredViewAsType(source, R.id.tv_name_jp, "field 'tv_name_jp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardDetilActivity target = this.target;
    // A second unbind throws instead of running again on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first; the local copy keeps the activity reachable for the field
    // resets below.
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvPass = null;
    target.tvType = null;
    target.property = null;
    target.tvStar = null;
    target.tvResult = null;
    target.tvShare = null;
    target.tvSee = null;
    target.tvDetailMore = null;
    target.recyclerView = null;
    target.tvIncludeMore = null;
    target.tvInclude = null;
    target.tvBusinessMore = null;
    target.tvBusiness = null;
    target.llCorrelation = null;
    target.tvCar = null;
    target.tvCard = null;
    target.ll_attr = null;
    target.tv_name_en = null;
    target.tv_name_jp = null;

    // Removing each listener stops the view from holding an anonymous listener that still refers
    // to the activity.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvDetailMoreView.setOnClickListener(null);
    tvDetailMoreView = null;
    tvIncludeMoreView.setOnClickListener(null);
    tvIncludeMoreView = null;
    tvBusinessMoreView.setOnClickListener(null);
    tvBusinessMoreView = null;
    llCorrelationView.setOnClickListener(null);
    llCorrelationView = null;
    tvCarView.setOnClickListener(null);
    tvCarView = null;
    tvCardView.setOnClickListener(null);
    tvCardView = null;
  }
}
