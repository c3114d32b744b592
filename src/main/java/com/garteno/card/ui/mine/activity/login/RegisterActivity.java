/*
 * Registers a new account in two requests. A tap on the code text checks the number and asks the
 * server for a code, starting the countdown only when that succeeds. The register button checks
 * every field before posting the account. checkParams stores the trimmed inputs in mobile, code
 * and userPwd, which register then sends, so register must only run after checkParams returns
 * true.
 */
package com.garteno.card.ui.mine.activity.login;

import com.garteno.card.http.Http;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garteno.card.R;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.Md5Until;
import com.qinq.library.util.SnackbarUtil;
import com.qinq.library.util.TimeCountUtil;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.util.VerifyUtil;

import java.util.HashMap;

/**
 * 功能：短信验证码注册，成功后回到登录
 */
public class RegisterActivity extends BaseActivity {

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

    /**
     * Written by checkParams, and mobile also by sendMsg; register reads them.
     */
    private String mobile;
    private String code;
    private String userPwd;

    /**
     * Countdown on tvCode over 60000 ms in 1000 ms steps, created in initView.
     */
    TimeCountUtil timer;

    public static void start(Activity context) {
        Intent starter = new Intent(context, RegisterActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_register);
    }

    @Override
    public void initView() {
        setBack();
        setTitle("注册");
        timer = new TimeCountUtil(tvCode, 60000, 1000);
    }

    @Override
    public void bindEvent() {

    }

    /**
     * register_btn has no field and is bound here only for clicks.
     */
    @OnClick({R.id.tv_code, R.id.register_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                sendMsg();
                break;
            case R.id.register_btn:
                if (checkParams()) {
                    register();
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing a snackbar next to the field at
     * fault. Trimming makes input of only spaces count as empty. Example: a valid number with an
     * empty code stops at the code check.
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
        } else if (TextUtils.isEmpty(userPwd)) {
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
        return true;
    }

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
                    .setUrl(Http.SendCodeRegister)
                    .build().call(new HttpCallBack<BaseBean>() {
                @Override
                public void successfull(String response, int id, BaseBean bean) {
                    // Started only after the server accepts the request, so a failed request
                    // leaves the code text usable.
                    timer.start();
                    ToastUtils.show(bean.getMsg());
                }

                @Override
                public void defeated(BaseBean bean, Exception e, int id) {
                    // cancel stops any running countdown, and onFinish runs its end step at once.
                    timer.cancel();
                    timer.onFinish();
                }
            }, BaseBean.class);
        }
    }

    private void register() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        // Only the MD5 hash of the trimmed password is sent, while mobile and code go as entered
        // after trimming.
        params.put("userPwd", Md5Until.getInstance().getMD5(userPwd));

        HttpCall.post().setContext(this)
                .setParams(params)
                .setUrl(Http.Register)
                .build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successfull(String response, int id, BaseBean bean) {
                showToast("注册成功");
                // Closing returns to the screen that called start.
                finish();
            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {

            }
        }, BaseBean.class);
    }
}
