/*
 * Changes the signed-in user's mobile number using a verification code and the account password.
 * The code control calls sendMsg, which validates the number, asks the server to send a code and
 * starts the 60-second countdown only after the server accepts. The change button calls
 * checkParams, which validates number, code and password and stores the trimmed values in fields.
 * updateMobile then posts them with the current user id and, on success, writes the new number
 * into the locally stored user and closes. The mobile field is shared: sendMsg and checkParams
 * both overwrite it, and updateMobile sends whatever checkParams last stored.
 */
package com.garteno.card.ui.mine.activity.login;

import com.garteno.card.http.Http;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.entity.UserDataBean;
import com.garteno.card.uitl.Utils;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.SnackbarUtil;
import com.qinq.library.util.TimeCountUtil;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.util.VerifyUtil;

import java.util.HashMap;

public class PhoneActivity extends BaseActivity {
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
    @BindView(R.id.change_btn)
    Button changeBtn;

    String phoneNumber;//手机号码
    TimeCountUtil timer;
    private String mobile;
    private String code;
    private String userPwd;

    /**
     * Launches this screen from the given activity with no extras.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, PhoneActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_phne);
    }

    @Override
    public void initView() {
        setBack();
        setTitle("改绑手机号");
        // Countdown of 60000 ms ticking every 1000 ms, drawn on the code control; started only
        // after a code request succeeds.
        timer = new TimeCountUtil(tvCode, 60000, 1000);//倒计时60秒,每秒更新一次
    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.iv_back, R.id.tv_code, R.id.change_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code:
                sendMsg();
                break;
            case R.id.change_btn:
                if (checkParams()) {
                    updateMobile();
                }
                break;
        }
    }

    /*
    * 判断相关数据是否已输
    */
    private boolean checkParams() {
        // Checks run in order and stop at the first failure. Example: a valid number and code with
        // password "abc" passes the empty check but fails isPass, so the rule message about length
        // and character kinds is shown.
        boolean flag = false;
        mobile = etNum.getText().toString().trim();
        code = etCode.getText().toString().trim();
        userPwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            SnackbarUtil.ShortSnackbar(etNum, "请输入电话号码", 3).show();
        } else if (!VerifyUtil.isMobileNO(mobile)) {
            SnackbarUtil.ShortSnackbar(etNum, "请输入合法电话号码", 3).show();
        } else if (TextUtils.isEmpty(code)) {
            SnackbarUtil.ShortSnackbar(etCode, "请输入验证码", 3).show();
        } else if (TextUtils.isEmpty(userPwd)) {
            SnackbarUtil.ShortSnackbar(etPwd, "请输入密码", 3).show();
        } else if (!VerifyUtil.isPass(userPwd)) {
            SnackbarUtil.ShortSnackbar(etPwd, "请输入六位以上有效字符，至少包含字母、数字、特殊符号中任意两种", 3).show();
        } else {
            flag = true;
        }

        return flag;
    }

    @BindView(R.id.et_pwd)
    EditText etPwd;
    String httpCode;


    /**
     * 点击获取验证码
     */
    private void sendMsg() {
        // Reads the number untrimmed, unlike checkParams, and stores it in the shared mobile
        // field.
        mobile = etNum.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("请输入电话号码");
        } else if (!VerifyUtil.isMobileNO(mobile)) {
            ToastUtils.show("请输入合法电话号码");
        } else {
            HashMap<String, String> map = new HashMap<>();
            // The code request carries the current user id together with the new number.
            map.put("id", Utils.getUserId());
            map.put("mobile", mobile);
            HttpCall.post().setContext(this)
                    .setParams(map)
                    .setUrl(Http.SendCodeUpdateMobile)
                    .build().call(new HttpCallBack<BaseBean>() {
                @Override
                public void successfull(String msg, int code, BaseBean data) {
                    // The countdown starts only once the server has accepted the request, and the
                    // server's message is shown.
                    timer.start();
                    ToastUtils.show(data.getMsg());
                }

                @Override
                public void defeated(BaseBean call, Exception exception, int code) {
                    // On failure the countdown is cancelled and its finish handling is run
                    // directly, so the end-of-countdown state is applied without waiting.
                    timer.cancel();
                    timer.onFinish();
                }
            }, BaseBean.class);
        }
    }

    /**
     * 修改手机
     */
    private void updateMobile() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", Utils.getUserId());
        map.put("mobile", mobile);
        map.put("code", code);
        // The password is sent as typed (trimmed), not hashed as in the login request.
        map.put("userPwd", userPwd);
        //提交
        HttpCall.post().setContext(this)
                .setParams(map)
                .setUrl(Http.UpdateMobile)
                .build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successfull(String msg, int code, BaseBean data) {
                // The cached user is updated in place with the new number and saved back, instead
                // of being fetched again.
                UserDataBean.UserBean user = Utils.getUser();
                user.setMobile(mobile);
                Utils.setUser(user);
                finish();
            }

            @Override
            public void defeated(BaseBean call, Exception exception, int code) {

            }
        }, BaseBean.class);

    }
}
