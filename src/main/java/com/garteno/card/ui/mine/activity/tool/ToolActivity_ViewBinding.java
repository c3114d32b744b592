/*
 * Wires the tool screen's views into ToolActivity. Two result TextViews and twelve tv_* labels are
 * only stored in fields. Twenty-three clickable views are stored and also given a Butterknife
 * DebouncingOnClickListener that passes the clicked view to target.onViewClicked(View), so that
 * single method receives every click and must tell the views apart from its argument. Each
 * clickable view is also kept in a private handle here, so unbind() can still detach its listener
 * after the activity's own fields are nulled. The binding must be built once the layout exists,
 * because any missing id throws IllegalStateException, and unbind() may run only once.
 */
package com.garteno.card.ui.mine.activity.tool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.card.R;

public class ToolActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind(); a null value marks the binding as
   * already cleared.
   */
  private ToolActivity target;

  /**
   * Private handles, one for each view that received a click listener, held apart from the
   * activity's fields so unbind() can reach them after those fields are nulled; views that only
   * get a field, such as blueResult or tv1, have no handle.
   */
  private View llResetView;
  private View llSureView;
  private View ll0View;
  private View ll00View;
  private View ll000View;
  private View ll1View;
  private View ll2View;
  private View ll3View;
  private View ll4View;
  private View ll5View;
  private View ll6View;
  private View ll7View;
  private View ll8View;
  private View ll9View;
  private View tvBlueHurtView;
  private View tvBlueHalfView;
  private View tvBlueRecoverView;
  private View tvRedHurtView;
  private View tvRedHalfView;
  private View tvRedRecoverView;
  private View llDiceView;
  private View llMoneyView;
  private View llRecallView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window;
   * calling this before the activity's content exists makes the first lookup throw.
   */
  @UiThread
  public ToolActivity_ViewBinding(ToolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it, and that capture keeps the
   * activity reachable from its views until unbind() removes the listeners.
   */
  @UiThread
  public ToolActivity_ViewBinding(final ToolActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is looked up once as a plain View, then
    // cast into the activity field, stored in its handle and given a listener, so all three uses
    // share one lookup.
    View view;
    // findRequiredViewAsType looks up and casts in one call; if R.id.blue_result is absent or not
    // a TextView, an IllegalStateException naming 'blueResult' stops construction and every later
    // field stays unset.
    target.blueResult = Utils.findRequiredViewAsType(source, R.id.blue_result, "field 'blueResult'", TextView.class);
    target.redResult = Utils.findRequiredViewAsType(source, R.id.red_result, "field 'redResult'", TextView.class);
    // The description string is used only in the exception message; it names both the field and
    // the method so a failure shows which binding needed the view.
    view = Utils.findRequiredView(source, R.id.ll_reset, "field 'llReset' and method 'onViewClicked'");
    target.llReset = Utils.castView(view, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
    llResetView = view;
    // Butterknife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // has run the re-enable step posted by the previous debounced click, so a rapid double tap on
    // reset reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view unchanged, so onViewClicked receives the same object that was
        // just stored in target.llReset and can match it by identity or id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sure, "field 'llSure' and method 'onViewClicked'");
    target.llSure = Utils.castView(view, R.id.ll_sure, "field 'llSure'", LinearLayout.class);
    llSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_1 through tv_000 become plain TextView fields with no listener and no private handle, so
    // unbind() only nulls them.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tv9'", TextView.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
    target.tv00 = Utils.findRequiredViewAsType(source, R.id.tv_00, "field 'tv00'", TextView.class);
    target.tv000 = Utils.findRequiredViewAsType(source, R.id.tv_000, "field 'tv000'", TextView.class);
    // ll_0 through ll_9, plus ll_00 and ll_000, repeat the lookup, cast, handle and listener
    // steps; all twelve call the same onViewClicked, so any behaviour that differs per key has to
    // come from inspecting the View argument.
    view = Utils.findRequiredView(source, R.id.ll_0, "field 'll0' and method 'onViewClicked'");
    target.ll0 = Utils.castView(view, R.id.ll_0, "field 'll0'", LinearLayout.class);
    ll0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_00, "field 'll00' and method 'onViewClicked'");
    target.ll00 = Utils.castView(view, R.id.ll_00, "field 'll00'", LinearLayout.class);
    ll00View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_000, "field 'll000' and method 'onViewClicked'");
    target.ll000 = Utils.castView(view, R.id.ll_000, "field 'll000'", LinearLayout.class);
    ll000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onViewClicked'");
    target.ll5 = Utils.castView(view, R.id.ll_5, "field 'll5'", LinearLayout.class);
    ll5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_6, "field 'll6' and method 'onViewClicked'");
    target.ll6 = Utils.castView(view, R.id.ll_6, "field 'll6'", LinearLayout.class);
    ll6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_7, "field 'll7' and method 'onViewClicked'");
    target.ll7 = Utils.castView(view, R.id.ll_7, "field 'll7'", LinearLayout.class);
    ll7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_8, "field 'll8' and method 'onViewClicked'");
    target.ll8 = Utils.castView(view, R.id.ll_8, "field 'll8'", LinearLayout.class);
    ll8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_9, "field 'll9' and method 'onViewClicked'");
    target.ll9 = Utils.castView(view, R.id.ll_9, "field 'll9'", LinearLayout.class);
    ll9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six blue and red action views are TextViews rather than LinearLayouts but use the same
    // listener path; castView throws IllegalStateException if the layout gives any of these ids a
    // different type.
    view = Utils.findRequiredView(source, R.id.tv_blue_hurt, "field 'tvBlueHurt' and method 'onViewClicked'");
    target.tvBlueHurt = Utils.castView(view, R.id.tv_blue_hurt, "field 'tvBlueHurt'", TextView.class);
    tvBlueHurtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blue_half, "field 'tvBlueHalf' and method 'onViewClicked'");
    target.tvBlueHalf = Utils.castView(view, R.id.tv_blue_half, "field 'tvBlueHalf'", TextView.class);
    tvBlueHalfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blue_recover, "field 'tvBlueRecover' and method 'onViewClicked'");
    target.tvBlueRecover = Utils.castView(view, R.id.tv_blue_recover, "field 'tvBlueRecover'", TextView.class);
    tvBlueRecoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red_hurt, "field 'tvRedHurt' and method 'onViewClicked'");
    target.tvRedHurt = Utils.castView(view, R.id.tv_red_hurt, "field 'tvRedHurt'", TextView.class);
    tvRedHurtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red_half, "field 'tvRedHalf' and method 'onViewClicked'");
    target.tvRedHalf = Utils.castView(view, R.id.tv_red_half, "field 'tvRedHalf'", TextView.class);
    tvRedHalfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red_recover, "field 'tvRedRecover' and method 'onViewClicked'");
    target.tvRedRecover = Utils.castView(view, R.id.tv_red_recover, "field 'tvRedRecover'", TextView.class);
    tvRedRecoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three clickable views; if an earlier lookup threw, construction has already
    // stopped, no binding object exists and there is nothing here to undo.
    view = Utils.findRequiredView(source, R.id.ll_dice, "field 'llDice' and method 'onViewClicked'");
    target.llDice = Utils.castView(view, R.id.ll_dice, "field 'llDice'", LinearLayout.class);
    llDiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'onViewClicked'");
    target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    llMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recall, "field 'llRecall' and method 'onViewClicked'");
    target.llRecall = Utils.castView(view, R.id.ll_recall, "field 'llRecall'", LinearLayout.class);
    llRecallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls all of the activity's view fields and then removes each click listener, so the views
   * stop holding the activity through the listeners; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is nulled, so the clearing below still reaches the
    // activity while the binding already reads as cleared.
    ToolActivity target = this.target;
    // A repeated unbind() stops here with "Bindings already cleared." instead of failing later
    // with a NullPointerException on a handle that was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 37 view fields are nulled, including those that never had a listener, so the activity
    // must not use any of them after unbind().
    target.blueResult = null;
    target.redResult = null;
    target.llReset = null;
    target.llSure = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.tv0 = null;
    target.tv00 = null;
    target.tv000 = null;
    target.ll0 = null;
    target.ll00 = null;
    target.ll000 = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.ll6 = null;
    target.ll7 = null;
    target.ll8 = null;
    target.ll9 = null;
    target.tvBlueHurt = null;
    target.tvBlueHalf = null;
    target.tvBlueRecover = null;
    target.tvRedHurt = null;
    target.tvRedHalf = null;
    target.tvRedRecover = null;
    target.llDice = null;
    target.llMoney = null;
    target.llRecall = null;

    // Listeners are removed through the private handles because the activity fields are already
    // null; setOnClickListener(null) detaches the anonymous listener that captured target, and
    // then the handle itself is dropped.
    llResetView.setOnClickListener(null);
    llResetView = null;
    llSureView.setOnClickListener(null);
    llSureView = null;
    ll0View.setOnClickListener(null);
    ll0View = null;
    ll00View.setOnClickListener(null);
    ll00View = null;
    ll000View.setOnClickListener(null);
    ll000View = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
    ll5View.setOnClickListener(null);
    ll5View = null;
    ll6View.setOnClickListener(null);
    ll6View = null;
    ll7View.setOnClickListener(null);
    ll7View = null;
    ll8View.setOnClickListener(null);
    ll8View = null;
    ll9View.setOnClickListener(null);
    ll9View = null;
    tvBlueHurtView.setOnClickListener(null);
    tvBlueHurtView = null;
    tvBlueHalfView.setOnClickListener(null);
    tvBlueHalfView = null;
    tvBlueRecoverView.setOnClickListener(null);
    tvBlueRecoverView = null;
    tvRedHurtView.setOnClickListener(null);
    tvRedHurtView = null;
    tvRedHalfView.setOnClickListener(null);
    tvRedHalfView = null;
    tvRedRecoverView.setOnClickListener(null);
    tvRedRecoverView = null;
    // Every handle is non-null at this point, because a finished constructor set all 23 of them,
    // and a constructor that threw left no binding to unbind.
    llDiceView.setOnClickListener(null);
    llDiceView = null;
    llMoneyView.setOnClickListener(null);
    llMoneyView = null;
    llRecallView.setOnClickListener(null);
    llRecallView = null;
  }
}
