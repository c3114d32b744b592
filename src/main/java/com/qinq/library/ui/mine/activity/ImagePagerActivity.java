/*
 * Shows a full-screen pager of images, starting at a chosen position, with an "n/total" indicator.
 * Each page first holds an ImageView sized to the thumbnail dimensions, which Glide fills at full
 * resolution and then stretches to the page. Tapping a page closes the activity. The URL list and
 * the thumbnail size are read from the intent in initView and shared with the adapter through
 * fields.
 */
package com.qinq.library.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garteno.card.R;
import com.qinq.library.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 全屏分页看图，从点击的那张开始；图片加载出来前按缩略图的大小占位，点击图片关闭
 */
public class ImagePagerActivity extends BaseActivity {

    /**
     * Read from the intent in initView, before the adapter reads it.
     */
    private List<String> urls;
    /**
     * Must be passed in; instantiateItem reads its width and height for every page.
     */
    private ImageSize imageSize;

    /**
     * 缩略图的宽高
     */
    public static class ImageSize implements Serializable {
        private final int width;
        private final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static void startImagePagerActivity(Context context, List<String> urls, int position, ImageSize imageSize) {
        // Copies the list into an ArrayList, because putStringArrayListExtra accepts only that
        // type.
        context.startActivity(new Intent(context, ImagePagerActivity.class)
                .putStringArrayListExtra("urls", new ArrayList<>(urls))
                .putExtra("position", position)
                .putExtra("imageSize", imageSize));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_image_pager);
    }

    @Override
    public void initView() {
        urls = getIntent().getStringArrayListExtra("urls");
        imageSize = (ImageSize) getIntent().getSerializableExtra("imageSize");
        final TextView indicator = findViewById(R.id.lib_pager_indicator);
        ViewPager pager = findViewById(R.id.lib_pager);
        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so page index 2 of 5 shows "3/5".
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // Selecting the start position in code may not fire onPageSelected (index 0 never changes
        // the page), so the next line sets the text itself.
        pager.setCurrentItem(position);
        indicator.setText((position + 1) + "/" + urls.size());
    }

    @Override
    public void bindEvent() {
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page FrameLayout is both the view and the key object returned from
            // instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The placeholder is centered at thumbnail size, so the page does not jump before the
            // image arrives.
            final ImageView image = new ImageView(mContext);
            image.setLayoutParams(new FrameLayout.LayoutParams(imageSize.width, imageSize.height, Gravity.CENTER));
            FrameLayout page = new FrameLayout(mContext);
            page.addView(image);
            // The listener sits on the whole page, so a tap anywhere on it closes the pager.
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // SIZE_ORIGINAL loads the image at its own pixel size instead of the size of the small
            // placeholder view.
            Glide.with(mContext).load(urls.get(position)).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    // Returning false leaves the error handling to Glide; the placeholder keeps
                    // its thumbnail size.
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                               boolean isFromMemoryCache, boolean isFirstResource) {
                    // Once the image is ready, the view grows to fill the page; returning false
                    // lets Glide still set the drawable.
                    image.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    return false;
                }
            }).into(image);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page that instantiateItem added, using the same object as the key.
            container.removeView((View) object);
        }
    }
}
