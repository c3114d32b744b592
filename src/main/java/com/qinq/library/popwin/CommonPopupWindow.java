/*
 * Builds a focusable PopupWindow through a Builder that collects the content view, size,
 * outside-touch behaviour and a dim level. create() builds the window and applies the dim by
 * changing the alpha of the host activity's window.
 */
package com.qinq.library.popwin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用弹窗：new CommonPopupWindow.Builder(context).setView(view).setWidthAndHeight(w, h)...create()
 */
public class CommonPopupWindow extends PopupWindow {

    private CommonPopupWindow(View view, int width, int height) {
        // The true argument makes the popup focusable, so it takes key input such as the back key.
        super(view, width, height, true);
        // Sets a background drawable with no visible fill, so only the content view is drawn.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static class Builder {
        private final Context context;
        private View view;
        /**
         * Width and height stay 0 unless setWidthAndHeight is called.
         */
        private int width;
        private int height;
        /**
         * 1 leaves the activity undimmed; for example 0.5 makes the whole page half transparent
         * while the popup is up.
         */
        private float backGroundLevel = 1f;
        private boolean outsideTouchable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * 页面的透明度（1 为不变暗）
         */
        public Builder setBackGroundLevel(float level) {
            backGroundLevel = level;
            return this;
        }

        /**
         * 点击弹窗外部是否关闭
         */
        public Builder setOutsideTouchable(boolean touchable) {
            outsideTouchable = touchable;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow popupWindow = new CommonPopupWindow(view, width, height);
            popupWindow.setOutsideTouchable(outsideTouchable);
            // The alpha is applied only when the context is an Activity. Nothing here sets it back
            // when the popup closes, so the caller must restore 1 after dismissal.
            if (context instanceof Activity) {
                WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
                params.alpha = backGroundLevel;
                ((Activity) context).getWindow().setAttributes(params);
            }
            return popupWindow;
        }
    }
}
