/*
 * Binds eight widgets of the news detail screen into a DetailActivity. Taps on the like image, the
 * edit row and the comment row all go to one onViewClicked(View), and the view argument is what
 * lets that method tell the three sources apart. The three click views are also kept in this
 * object so unbind() can remove exactly the listeners it attached. The constructor must finish
 * before unbind(), and unbind() may run only once.
 */
package com.garteno.card.ui.mine.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.card.R;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  private View imgZanView;
  private View llEditView;
  /**
   * The comment row is bound for clicks only and has no field in the activity, so this is its only
   * handle for later cleanup.
   */
  private View llCommentView;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // A single lookup serves both the field and the click handler, and if the id is missing the
    // exception message names both uses.
    view = Utils.findRequiredView(source, R.id.img_zan, "field 'imgZan' and method 'onViewClicked'");
    target.imgZan = Utils.castView(view, R.id.img_zan, "field 'imgZan'", ImageView.class);
    imgZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onViewClicked'");
    target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The field name differs from the id: fullScreen holds the fl_video frame.
    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'fullScreen'", FrameLayout.class);
    target.ll_main_content = Utils.findRequiredViewAsType(source, R.id.ll_main_content, "field 'll_main_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
    llCommentView = view;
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
    DetailActivity target = this.target;
    // Clearing target first makes a second call throw instead of touching views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.imgZan = null;
    target.flTitle = null;
    target.recyclerView = null;
    target.llEdit = null;
    target.tvNum = null;
    target.fullScreen = null;
    target.ll_main_content = null;

    // The listeners capture the final target, so they are removed to stop the views from keeping
    // the activity alive after unbinding.
    imgZanView.setOnClickListener(null);
    imgZanView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
  }
}
