/*
 * Splash screen that plays an animated welcome image full-screen and asks for the manifest's
 * permissions. It moves on after a countdown or a tap on the skip label, and both paths pick the
 * same destination. That is the guide page if the "isStart" flag is not "1", otherwise the main
 * screen for a logged-in user and the login screen for anyone else. The isIntent flag stops the
 * countdown from navigating after a skip tap has already done so.
 */
package com.garteno.card.ui.mine.activity.main;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.ui.mine.activity.login.LoginActivity;
import com.garteno.card.uitl.Utils;
import com.garteno.card.uitl.runtimepermissions.PermissionsManager;
import com.garteno.card.uitl.runtimepermissions.PermissionsResultAction;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.util.SharePreferenceUtil;

public class WelcomeActivity extends BaseActivity {

    private static final String TAG = "【WelcomeActivity】";
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_over)
    TextView tvOver;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    private Animation animation;//定义动画

    private CountDownTimer timer;
    /**
     * Set by the skip tap; the timer checks it so that navigation happens only once.
     */
    private boolean isIntent = false;


    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_wel_come);
        ButterKnife.bind(this);
        startCount();
        hideAction();
        //Glide加载gif
        Glide.with(this)
                .load(R.drawable.welcome)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ivPic);
        //全屏
        rlMain.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Both callbacks are empty, so a denied permission does not stop the splash or the
        // countdown.
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied( String permission ) {

            }
        });
    }

    private void startCount() {
        // Seven seconds, ticking once a second. The cast applies before the division, so the label
        // shows whole seconds minus one: with 4,300 ms left it reads 4 - 1 = 3. Navigation runs on
        // the tick where this reaches 0, which is when 1,000 to 1,999 ms are left.
        timer = new CountDownTimer(7000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int secondsLeft = (int) (millisUntilFinished) / 1000 - 1;
                try {
                    tvOver.setText(secondsLeft + "S\t跳过");
                } catch ( Exception e ) {
                    e.printStackTrace();
                }
                if (secondsLeft == 0) {
                    if (!isIntent) {
                        String isStart = SharePreferenceUtil.readString(WelcomeActivity.this, "isStart");
                        // GuidePageActivity writes "1" when the guide opens. A missing or
                        // different value sends the user to the guide.
                        if (!TextUtils.isEmpty(isStart) && isStart.equals("1")) {
                            if (Utils.isLogin()) {
                                skipAct(MainActivity.class);
                            } else {
                                skipAct(LoginActivity.class);
                            }
                        } else {
                            GuidePageActivity.start(WelcomeActivity.this);
                        }
                        // The splash is closed after launching the next screen, so back from that
                        // screen does not return here.
                        finish();
                    }
                }

            }

            @Override
            public void onFinish() {
            }
        };
        timer.start();
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

    }

    /**
     * Runs the same routing as the countdown, but at once. isIntent is set first so that a later
     * tick does not launch a second screen.
     */
    @OnClick(R.id.tv_over)
    public void onClick() {
        isIntent = true;
        String isStart = SharePreferenceUtil.readString(this, "isStart");
        if (!TextUtils.isEmpty(isStart) && isStart.equals("1")) {
            if (Utils.isLogin()) {
                skipAct(MainActivity.class);
            } else {
                skipAct(LoginActivity.class);
            }
        } else {
            GuidePageActivity.start(this);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the countdown so it cannot navigate after the user leaves the splash with back.
        timer.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A skip tap or a recreation leaves the countdown running; it must not outlive this screen.
        timer.cancel();
    }
}
