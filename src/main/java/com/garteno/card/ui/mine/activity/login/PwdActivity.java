/*
 * Screen for changing the password by phone number, verification code and a new password entered
 * twice. The code control only validates the number and starts a 60-second countdown. The change
 * button runs a validation chain whose first failing check shows a toast, and changePassword runs
 * only when every check passes. Neither button sends a network request in this class.
 */
package com.garteno.card.ui.mine.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garteno.card.R;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.util.TimeCountUtil;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.util.VerifyUtil;

public class PwdActivity extends BaseActivity {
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
    @BindView(R.id.et_again)
    EditText etAgain;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    String httpCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_forget_pwd);
    }

    @Override
    public void initView() {
        setBack();
        setTitle("修改密码");
        // Countdown of 60000 ms ticking every 1000 ms, drawn on the code control.
        timer = new TimeCountUtil(tvCode, 60000,1000);//倒计时60秒,每秒更新一次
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
                // Order matters: emptiness of each field is checked before the password format,
                // and the match between the two passwords is checked last. Example: a filled
                // number and code with an empty new password shows the new-password message, and
                // the confirmation is not checked.
                if (TextUtils.isEmpty(etNum.getText().toString())) {
                    ToastUtils.show("请输入手机号");
                } else if(!VerifyUtil.isMobileNO(etNum.getText().toString().trim())) {
                    Toast.makeText(this, "请输入11位合法手机号", Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtils.show("请输入验证码");
                } else if (TextUtils.isEmpty(etPwd.getText().toString())) {
                    ToastUtils.show("请输入新密码");
                } else if (TextUtils.isEmpty(etAgain.getText().toString())) {
                    ToastUtils.show("请输入确认密码");
                }else if(!VerifyUtil.isPass(etPwd.getText().toString().trim())){
                    ToastUtils.show("请输入六位以上有效字符，至少包含字母、数字、特殊符号中任意两种");
                } else if (!etPwd.getText().toString().equals(etAgain.getText().toString())) {
                    ToastUtils.show("两次输入的密码不一致");
                } else {
                    changePassword();
                }
                break;
        }

    }


    /**
     * 点击获取验证码
     */
    private void sendMsg() {
        if (TextUtils.isEmpty(etNum.getText().toString())){
            ToastUtils.show("请输入电话号码");
        }else if (!VerifyUtil.isMobileNO(etNum.getText().toString())){
            ToastUtils.show("请输入合法电话号码");
        }else{
            // The countdown starts as soon as the number passes validation.
            timer.start();
        }
    }

    /**
     * 修改密码
     */
    private void changePassword() {
        ToastUtils.show("修改密码成功");
        finish();
    }
}
