/*
 * Binds the search screen's views to fields of SingleSearchActivity and sends clicks on its two
 * image views to the activity's onViewClicked, following ButterKnife's Unbinder pattern. The
 * constructor looks each view up by id under the source view and fails if one is missing or has
 * the wrong type. unbind later nulls those fields and detaches the stored click listeners. The two
 * constructors differ only in the root that is searched: the one-argument form uses the activity
 * window's decor view.
 */
package com.garteno.card.ui.mine.activity.tool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.card.R;

public class SingleSearchActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; setting it to null marks the bindings as
   * cleared.
   */
  private SingleSearchActivity target;
  /**
   * Held only so unbind can detach the click listener from this view.
   */
  private View viewIvBack;
  private View viewIvPock;

  @UiThread
  public SingleSearchActivity_ViewBinding(SingleSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleSearchActivity_ViewBinding(SingleSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before it forwards the view
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pock, "field 'ivPock' and method 'onViewClicked'");
    target.ivPock = Utils.castView(view, R.id.iv_pock, "field 'ivPock'", ImageView.class);
    viewIvPock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that have no click handler are looked up and cast in a single call.
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", LinearLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleSearchActivity target = this.target;
    // A second unbind call fails here instead of clearing an already detached target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.ivPock = null;
    target.flTitle = null;
    target.tabs = null;
    target.viewpager = null;

    // Removing the listeners drops the anonymous classes, and with them their hold on the target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvPock.setOnClickListener(null);
    viewIvPock = null;
  }
}
