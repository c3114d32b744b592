/*
 * Connects SendActivity's fields to the views in its layout by id, and sends clicks on the captcha
 * image, the picture row and the emoji row to onViewClicked. Each lookup is required, so a missing
 * or wrongly typed view throws while the bind runs, and the description string names the field in
 * that error. unbind reverses the bind by clearing the fields and listeners, and it works only
 * once.
 */
package com.garteno.card.ui.mine.activity.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.card.R;
import com.garteno.card.view.EaseEmojiconMenu;

public class SendActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SendActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewImgCode;
  private View viewLlPic;
  private View viewLlIcon;

  @UiThread
  public SendActivity_ViewBinding(SendActivity target) {
    // Without an explicit root, views are looked up from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendActivity_ViewBinding(final SendActivity target, View source) {
    this.target = target;

    View view;
    target.emojiconMenu = Utils.findRequiredViewAsType(source, R.id.emojicon, "field 'emojiconMenu'", EaseEmojiconMenu.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_code, "field 'imgCode' and method 'onViewClicked'");
    target.imgCode = Utils.castView(view, R.id.img_code, "field 'imgCode'", ImageView.class);
    viewImgCode = view;
    // The debouncing listener drops a repeat click that comes before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.glid = Utils.findRequiredViewAsType(source, R.id.glid, "field 'glid'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_pic, "field 'llPic' and method 'onViewClicked'");
    target.llPic = Utils.castView(view, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    viewLlPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_icon, "field 'llIcon' and method 'onViewClicked'");
    target.llIcon = Utils.castView(view, R.id.ll_icon, "field 'llIcon'", LinearLayout.class);
    viewLlIcon = view;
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
    SendActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the views after unbind.
    target.emojiconMenu = null;
    target.etName = null;
    target.etCode = null;
    target.imgCode = null;
    target.etContent = null;
    target.glid = null;
    target.llPic = null;
    target.llIcon = null;

    // Removing the listeners breaks the link from each view back to the activity held by the
    // anonymous listener.
    viewImgCode.setOnClickListener(null);
    viewImgCode = null;
    viewLlPic.setOnClickListener(null);
    viewLlPic = null;
    viewLlIcon.setOnClickListener(null);
    viewLlIcon = null;
  }
}
