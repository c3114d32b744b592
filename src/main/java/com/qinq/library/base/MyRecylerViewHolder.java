/*
 * Row holder that caches child views by id in a SparseArray, so repeated binds of a recycled row
 * skip findViewById. Typed getters cast the cached view. Helpers set text or colour, or load an
 * image URL with Glide. The rounded variant center-crops first and then clips the bitmap to
 * rounded corners through the nested transformation.
 */
package com.qinq.library.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.qinq.library.view.MultiImageView;

/**
 * 列表项的 ViewHolder，按 id 取控件（取过的缓存起来）
 */
public class MyRecylerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public MyRecylerViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A missing id stores null, and since get returns null for it, the lookup repeats on
            // the next call.
            mViews.put(viewId, view);
        }
        return view;
    }

    public TextView getTextView(int viewId) {
        // Throws ClassCastException if the view with this id is not a TextView; the other typed
        // getters behave the same way.
        return (TextView) getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }

    public Button getButton(int viewId) {
        return (Button) getView(viewId);
    }

    public CheckBox getCheckBox(int viewId) {
        return (CheckBox) getView(viewId);
    }

    public LinearLayout getLinearLayout(int viewId) {
        return (LinearLayout) getView(viewId);
    }

    public FrameLayout getFrameLayout(int viewId) {
        return (FrameLayout) getView(viewId);
    }

    public MultiImageView getMultiImageView(int viewId) {
        return (MultiImageView) getView(viewId);
    }

    public void setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
    }

    public void setTextColor(int viewId, int color) {
        getTextView(viewId).setTextColor(color);
    }

    public void setImageByUrl(Context context, int viewId, String url) {
        Glide.with(context).load(url).into(getImageView(viewId));
    }

    /**
     * 加载图片，裁成 10dp 圆角
     */
    public void setImageByUrlCir10(Context context, int viewId, String url) {
        // Order matters: CenterCrop first sizes the bitmap to the target, then the corners are
        // rounded on that cropped result.
        Glide.with(context).load(url).transform(new CenterCrop(context), new RoundedCorners(context, 10)).into(getImageView(viewId));
    }

    private static class RoundedCorners extends BitmapTransformation {
        private final float radius;

        RoundedCorners(Context context, int radiusDp) {
            super(context);
            // Converts dp to pixels; for example, 10dp at density 3 gives a 30px radius.
            radius = radiusDp * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The new bitmap matches the input's size, and its corners outside the rounded rect
            // stay transparent. outWidth and outHeight are unused here.
            Bitmap result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader maps source pixels to the same coordinates, so the rounded rect is filled
            // with the image itself.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, result.getWidth(), result.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key, so including the radius keeps results with
            // different radii from sharing a cache entry.
            return "RoundedCorners" + radius;
        }
    }
}
