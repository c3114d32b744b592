/*
 * Links a phone number to a third-party login key and signs the user in. initView reads the key
 * and its type from the intent, sets up a 60-second countdown on the code view, and collapses the
 * password block with negative top padding once it has been laid out. Tapping the code view
 * requests an SMS code. If the response's data.count is 0 or less, the password block slides open
 * and isRegisted becomes false, so checkParams then also checks the password fields. Submitting
 * posts the number, code, optional hashed password, optional referral code and the key, then
 * stores the returned user and opens MainActivity.
 */
package com.garteno.card.ui.mine.activity.login;

import com.garteno.card.http.Http;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.entity.UserDataBean;
import com.garteno.card.ui.mine.activity.main.MainActivity;
import com.garteno.card.uitl.Utils;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.common.ActivityPageManager;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.JsonUtil;
import com.qinq.library.util.Md5Until;
import com.qinq.library.util.SnackbarUtil;
import com.qinq.library.util.TimeCountUtil;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.util.VerifyUtil;

import java.util.HashMap;

/**
 * 功能：绑定手机号
 */

public class BindPhoneActivity extends BaseActivity {

    private static final String TAG = "【ForgetPwdActivity】";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_again)
    EditText etAgain;
    @BindView(R.id.change_btn)
    Button changeBtn;
    @BindView(R.id.ll_pwd)
    LinearLayout ll_pwd;
    @BindView(R.id.et_ref_code)
    EditText et_ref_code;

    /**
     * Measured height of ll_pwd, filled in by the post() runnable in initView. It stays 0 until
     * the first layout pass, and startAnim scales it to set the padding.
     */
    private int height;
    /**
     * Starts true, so checkParams skips the password checks. sendMsg sets it to false when the
     * server reports a count of 0 or less, and nothing sets it back.
     */
    private boolean isRegisted = true;

    private String mobile;
    private String code;
    private String userPwd;
    /**
     * Third-party login key from the intent; bindPhone sends it under a parameter name chosen by
     * type.
     */
    private String key;
    /**
     * 0, 1 and 2 choose weChatKey, qqKey and microblogKey. Any other value sends no key parameter.
     */
    private int type;

    String phoneNumber;
    String httpCode;
    TimeCountUtil timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_bind_phone);
    }

    @Override
    public void initView() {
        // Requires the launching intent to carry extras; getExtras() returning null would throw
        // here before the screen is set up.
        key = getIntent().getExtras().getString("key");
        type = getIntent().getExtras().getInt("type");

        setBack();
        setTitle("绑定手机号");

        // Counts down 60000 ms in 1000 ms ticks on tvCode, which is also the button that sends the
        // code.
        timer = new TimeCountUtil(tvCode, 60000, 1000);

        // hide the password block by shifting it up by its own height
        ll_pwd.post(new Runnable() {
            @Override
            public void run() {
                height = ll_pwd.getHeight();
                ll_pwd.setPadding(0,-height,0,0);
            }
        });
    }

    private void startAnim() {
        // Animates from 1 to 0, so the top padding moves from -height to 0 over 1500 ms. For
        // example, with height 300, a value of 0.5 gives padding -150, half revealed.
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float percent = (float) animation.getAnimatedValue();
                ll_pwd.setPadding(0,-(int)(height*percent),0,0);
            }
        });
        animator.setDuration(1500);
        animator.start();
    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.iv_back, R.id.tv_code, R.id.change_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_code:
                sendMsg();
                break;
            case R.id.change_btn:
                // checkParams must run first: besides validating, it stores the trimmed mobile,
                // code and userPwd fields that bindPhone sends.
                if (checkParams()) {
                    bindPhone();
                }
                break;
        }
    }

    /**
     * Stops at the first failing rule, shows a snackbar on the offending field and returns false.
     * The password and confirmation rules apply only after sendMsg has set isRegisted to false.
     */
    private boolean checkParams() {
        mobile = etNum.getText().toString().trim();
        code = etCode.getText().toString().trim();
        userPwd = etPwd.getText().toString().trim();
        String pwdOk = etAgain.getText().toString().trim();

        if (TextUtils.isEmpty(mobile)) {
            SnackbarUtil.ShortSnackbar(etNum, "请输入电话号码", 3).show();
            return false;
        } else if (!VerifyUtil.isMobileNO(mobile)) {
            SnackbarUtil.ShortSnackbar(etNum, "请输入合法电话号码", 3).show();
            return false;
        } else if (TextUtils.isEmpty(code)) {
            SnackbarUtil.ShortSnackbar(etCode, "请输入验证码", 3).show();
            return false;
        } else if (!isRegisted){
            if (TextUtils.isEmpty(userPwd)) {
                SnackbarUtil.ShortSnackbar(etPwd, "请输入密码", 3).show();
                return false;
            } else if (!VerifyUtil.isPass(userPwd)) {
                SnackbarUtil.ShortSnackbar(etPwd, "请输入六位以上有效字符，至少包含字母、数字、特殊符号中任意两种", 3).show();
                return false;
            } else if (TextUtils.isEmpty(pwdOk)) {
                SnackbarUtil.ShortSnackbar(etAgain, "请输入确认密码", 3).show();
                return false;
            } else if (!userPwd.equals(pwdOk)) {
                SnackbarUtil.ShortSnackbar(etAgain, "两次输入的密码不一致", 3).show();
                return false;
            }
        }
        return true;
    }

    /**
     * 发送验证码；返回的 count 不大于 0 时显示密码输入区
     */
    private void sendMsg() {
        mobile = etNum.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("请输入电话号码");
        } else if (!VerifyUtil.isMobileNO(mobile)) {
            ToastUtils.show("请输入合法电话号码");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", mobile);

            HttpCall.post().setContext(this)
                    .setParams(params)
                    .setUrl(Http.SendMsgBindPhone)
                    .build().call(new HttpCallBack<BaseBean>() {
                @Override
                public void successfull(String response, int id, BaseBean bean) {
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves the button usable at once.
                    timer.start();
                    ToastUtils.show(bean.getMsg());
                    // count is read as a string from data.count and parsed. For example, "0"
                    // reveals the password block and requires a password, while "1" leaves it
                    // hidden.
                    String count = JsonUtil.GetStringByLevel(response, "data", "count");
                    if (Integer.parseInt(count) <= 0) {
                        startAnim();
                        isRegisted = false;
                    }
                }

                @Override
                public void defeated(BaseBean bean, Exception e, int id) {
                    // Cancels any running countdown and calls onFinish directly, so the code view
                    // goes straight to its end-of-count state.
                    timer.cancel();
                    timer.onFinish();
                }
            }, BaseBean.class);
        }
    }

    private void bindPhone() {
        String refCode = et_ref_code.getText().toString().trim();
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        // The password is sent only as its MD5 hash, and only when one was entered. For a number
        // with a count above 0, the block stays hidden and usually no password goes out.
        if (!TextUtils.isEmpty(userPwd)) params.put("userPwd", Md5Until.getInstance().getMD5(userPwd));
        if (!TextUtils.isEmpty(refCode)) params.put("promiseeRecommend", refCode);
        switch (type){
            case 0:
                params.put("weChatKey", key);
                break;
            case 1:
                params.put("qqKey", key);
                break;
            case 2:
                params.put("microblogKey", key);
                break;
        }

        HttpCall.post().setContext(this)
                .setParams(params)
                .setUrl(Http.OtherLoginBindPhone)
                .build().call(new HttpCallBack<UserDataBean>() {
            @Override
            public void successfull(String response, int id, UserDataBean bean) {
                // With no user data in the response, nothing happens and the screen stays open.
                if (bean.getData() != null) {
                    Utils.setUser(bean.getData());
                    // After opening MainActivity, it calls finishActivityExcept with MainActivity
                    // so the login screens are closed behind it.
                    skipAct(MainActivity.class);
                    ActivityPageManager.getInstance().finishActivityExcept(MainActivity.class);
                }
            }

            @Override
            public void defeated(UserDataBean bean, Exception e, int id) {

            }
        }, UserDataBean.class);
    }
}
