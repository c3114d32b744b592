/*
 * Shows a one-time swipeable guide of four full-page images with a row of page dots, then leads to
 * login. onCreate sets the "isStart" flag to "1", and WelcomeActivity reads that flag to skip this
 * guide on later launches. initView makes one ImageView per drawable, gives them to the pager
 * adapter and builds one dot per page. The page-change listener then keeps the dots and the commit
 * button in step with the selected page.
 */
package com.garteno.card.ui.mine.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.adapter.MyViewPagerAdapter;
import com.garteno.card.ui.mine.activity.login.LoginActivity;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends BaseActivity {

    @BindView(R.id.app_vp)
    ViewPager viewPager;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.layout_point)
    LinearLayout layoutPoint;

    /**
     * Filled in initView with one view per entry of imgs. initPoint sizes the dot row from this
     * list, so the dots must be built after it is filled.
     */
    private List<View> pageViews = new ArrayList<>();

    /**
     * Runs parallel to pageViews: dot i marks page i.
     */
    private ArrayList<ImageView> pointViews;
    private int current = 0;
    private int[] imgs = {
            R.drawable.guide_1,
            R.drawable.guide_2,
            R.drawable.guide_3,
            R.drawable.guide_4
    };


    /**
     * Opens the guide from any activity. WelcomeActivity uses it when the saved flag is not "1".
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, GuidePageActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_guide_page);
        // The flag is written as soon as the guide opens, not when it is finished, so a user who
        // leaves mid-guide still skips it on the next launch.
        SharePreferenceUtil.writeString(this, "isStart", "1");
    }

    @Override
    public void initView() {
        hideAction();
        ImageView img;
        for (int i = 0; i < imgs.length; i++) {
            img = new ImageView(mContext);
            Drawable drawable = getDrawable(imgs[i]);
            img.setImageDrawable(drawable);
            pageViews.add(img);
        }
        viewPager.setAdapter(new MyViewPagerAdapter(mContext, pageViews));
        initPoint();
        // Only onPageSelected acts; the other two callbacks are left empty.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //第四页才出现跳过按钮
                if (position == imgs.length - 1) {
                    btnCommit.setVisibility(View.VISIBLE);
                } else {
                    btnCommit.setVisibility(View.GONE);
                }
                current = position - 1;
                drawPoint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void bindEvent() {

    }

    /**
     * Builds one 20 by 20 pixel square per page with 10 pixels on each side, so four pages give a
     * row 160 pixels wide. It then highlights the first dot.
     */
    private void initPoint() {
        pointViews = new ArrayList<ImageView>();
        for (int i = 0; i < pageViews.size(); i++) {

            ImageView imageView = new ImageView(mContext);
            imageView.setBackgroundColor(getResources().getColor(R.color.red));

            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            layoutParams.width = 20;
            layoutParams.height = 20;

            layoutPoint.addView(imageView, layoutParams);
            pointViews.add(imageView);
        }

        drawPoint(0); // 初始化第一页
    }

    /**
     * Colours the dot at index black and every other dot red. An index outside 0..size-1 leaves
     * all of them red.
     */
    public void drawPoint(int index) {
        for (int i = 0; i < pointViews.size(); i++) {
            if (i != index) {
                pointViews.get(i).setBackgroundColor(getResources().getColor(R.color.red));
            } else {
                pointViews.get(i).setBackgroundColor(getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * The binding class wires this to the commit button; it opens the login screen.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        skipAct(LoginActivity.class);
    }
}
