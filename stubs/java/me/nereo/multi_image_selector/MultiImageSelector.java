package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the multi_image_selector library's builder (not the real library): starts
 * MultiImageSelectorActivity, which returns the chosen paths under "select_result".
 * The stand-in picker has no camera entry, so showCamera changes nothing.
 */
public class MultiImageSelector {
    private int count = 9;
    private boolean multi = true;

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    public MultiImageSelector showCamera(boolean show) {
        return this;
    }

    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public MultiImageSelector single() {
        multi = false;
        return this;
    }

    public MultiImageSelector multi() {
        multi = true;
        return this;
    }

    public void start(Context context, int requestCode) {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class)
                .putExtra(MultiImageSelectorActivity.EXTRA_MAX_COUNT, multi ? count : 1);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
