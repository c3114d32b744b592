/*
 * Signs a user in either with mobile number and password or through a third-party account via
 * ShareSDK. For password login, onClick runs judge, which validates the fields and copies the
 * trimmed text into mobile and userPwd. loginIn then posts those values, saves the user and opens
 * the main screen. For third-party login, onClick sets type and calls otherLogin to request the
 * platform user's info. The ShareSDK callbacks turn the result into a message for handleMessage,
 * which hides the loading dialog and, on success, passes the platform user id to otherLoginByKey.
 * That call either opens the main screen or sends the user to bind a phone.
 */
package com.garteno.card.ui.mine.activity.login;

import com.garteno.card.http.Http;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.garteno.card.R;
import com.garteno.card.entity.UserDataBean;
import com.garteno.card.entity.UserPwdEntity;
import com.garteno.card.ui.mine.activity.main.MainActivity;
import com.garteno.card.uitl.Utils;
import com.mob.tools.utils.UIHandler;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.Md5Until;
import com.qinq.library.util.SnackbarUtil;
import com.qinq.library.util.SpanUtils;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.util.VerifyUtil;

import java.util.HashMap;

/**
 * Implements PlatformActionListener to receive ShareSDK results, and Handler.Callback so those
 * results can be handed to UIHandler with this activity as the receiver of the message.
 */
public class LoginActivity extends BaseActivity implements PlatformActionListener, Handler.Callback {
    private static final String TAG = "【LoginActivity】";
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.cb_remember)
    CheckBox cb_remember;
    /**
     * Trimmed password text captured by judge; loginIn reads it both for the hash it sends and for
     * the credentials it may remember.
     */
    private String userPwd;
    @BindView(R.id.iv_persons)
    ImageView ivPersons;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.img_qq)
    ImageView imgQq;
    @BindView(R.id.img_sina)
    ImageView imgSina;
    /**
     * Selected platform: 0 for WeChat, 1 for QQ, 2 for Sina Weibo, set in onClick before
     * otherLogin runs. otherLoginByKey maps it to the request parameter name and forwards it to
     * BindPhoneActivity; any other value adds no key at all.
     */
    int type = 0;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    /**
     * Trimmed mobile number captured by judge and read by loginIn.
     */
    private String mobile;

    /**
     * Message codes posted by onComplete, onError and onCancel and dispatched in handleMessage.
     */
    private static final int LOGIN_SUCCESS_CODE = 1;
    private static final int LOGIN_ERROR_CODE = 2;
    private static final int LOGIN_CANCEL_CODE = 3;
    private static final int LOGIN_CODE = 1001;
    /**
     * Bundle keys filled in onComplete; only KEY_TOKEN is read back, in handleMessage.
     */
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_NICKNAME = "nickName";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_SEX = "sex";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_login);
        ButterKnife.bind(this);
    }

    //设置监听
    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        //设置TextView显示字体颜色
        tvSign.setText(new SpanUtils().append("还没有账号，").append("点击注册").setForegroundColor(Color.parseColor("#ffa026")).create());
        // A non-null saved entry means remember was checked at the last successful password login,
        // so the checkbox and both fields are restored from it.
        UserPwdEntity userPwd = Utils.getUserPwd();
        if (userPwd != null){
            cb_remember.setChecked(true);
            etNum.setText(userPwd.getMobile());
            etPwd.setText(userPwd.getUserPwd());
        }else {
            cb_remember.setChecked(false);
        }
    }

    @OnClick({R.id.img_qq, R.id.img_sina, R.id.tv_forget, R.id.tv_sign, R.id.login_btn, R.id.img_wx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forget:
                skipAct(ForgetPwdActivity.class);
                break;

            case R.id.tv_sign:
                RegisterActivity.start(this);
                break;

            case R.id.login_btn:
                // judge must run first: it fills the mobile and userPwd fields that loginIn sends.
                if (judge()) {
                    loginIn();
                }
                break;

            case R.id.img_wx:
                // type is set before otherLogin because the asynchronous result later reads it in
                // otherLoginByKey.
                type = 0;
                otherLogin(Wechat.NAME);
                break;

            case R.id.img_qq:
                type = 1;
                otherLogin(QQ.NAME);
                break;

            case R.id.img_sina:
                type = 2;
                otherLogin(SinaWeibo.NAME);
                break;
        }
    }

    /**
     * 外部第三方登录
     */
    private void otherLogin(String platformName) {
        // The loading dialog shown here is hidden in handleMessage, which receives the success,
        // error and cancel results of the user-info action.
        showLoadingDialog();
        try {
            Platform plat = ShareSDK.getPlatform(platformName);
            // A still-valid cached authorization is dropped first, so showUser starts a new
            // authorization instead of reusing the previous account.
            if (plat.isAuthValid()) {
                plat.removeAccount(true);
            }
            plat.setPlatformActionListener(this);
            // Requests the authorized user's own info; the result arrives in onComplete, onError
            // or onCancel with action ACTION_USER_INFOR.
            plat.showUser(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录
     */
    private void loginIn() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // Only the MD5 hash of the password is sent; the plain trimmed text stays in userPwd for
        // the remember option.
        map.put("userPwd", Md5Until.getInstance().getMD5(userPwd));
        map.put("devType", "1");
        //提交
        HttpCall.post().setContext(this)
                .setParams(map)
                .setUrl(Http.Login)
                .build().call(new HttpCallBack<UserDataBean>() {
            @Override
            public void successfull(String msg, int code, UserDataBean data) {
                // Whether to remember is decided when the login succeeds, not when the box is
                // toggled; logging in with the box unchecked clears any earlier saved credentials.
                if (cb_remember.isChecked()){
                    Utils.setUserPwd(new UserPwdEntity(mobile, userPwd));
                }else{
                    Utils.removeUserPwd();
                }
                Utils.setUser(data.getData());
                skipAct(MainActivity.class);
            }

            @Override
            public void defeated(UserDataBean call, Exception exception, int code) {

            }
        }, UserDataBean.class);
    }

    /**
     * 判断可以登录
     */
    private boolean judge() {
        // Checks run in order and stop at the first failure, which shows a snackbar on the
        // offending field. Example: an empty number shows the enter-number message, and the
        // password is not checked.
        boolean canLogin = false;
        mobile = etNum.getText().toString().trim();
        userPwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            SnackbarUtil.ShortSnackbar(etNum, "请输入电话号码", 3).show();
        } else if (!VerifyUtil.isMobileNO(mobile)) {
            SnackbarUtil.ShortSnackbar(etNum, "请输入正确电话号码", 3).show();
        } else if (TextUtils.isEmpty(userPwd)) {
            SnackbarUtil.ShortSnackbar(etPwd, "请输入密码", 3).show();
        } else {
            canLogin = true;
        }

        return canLogin;
    }

    /**
     * 第三方登录
     */
    private void otherLoginByKey(String key) {
        HashMap<String, String> map = new HashMap<>();
        // Example: type 1 with key "abc" yields the single parameter qqKey=abc.
        switch (type) {
            case 0:
                map.put("weChatKey", key);
                break;
            case 1:
                map.put("qqKey", key);
                break;
            case 2:
                map.put("microblogKey", key);
                break;
        }
        //提交
        HttpCall.post().setContext(this)
                .setParams(map)
                .setUrl(Http.FindLoginPlatform)
                .build().call(new HttpCallBack<UserDataBean>() {
            @Override
            public void successfull(String msg, int code, UserDataBean data) {
                // If the server returns no user, or a user without a mobile number, the account
                // must be bound to a phone. The key and type are forwarded so the next screen can
                // link that platform account.
                if (data.getData() == null || TextUtils.isEmpty(data.getData().getMobile())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", key);
                    bundle.putInt("type", type);
                    skipAct(BindPhoneActivity.class, bundle);
                } else {
                    //已登录过自动登录
                    Utils.setUser(data.getData());
                    skipAct(MainActivity.class);
                    // finish removes the login screen from the back stack after the direct login.
                    finish();
                }

            }

            @Override
            public void defeated(UserDataBean call, Exception exception, int code) {

            }
        }, UserDataBean.class);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        if (action == Platform.ACTION_USER_INFOR) {
            // 获取用户信息完成后传递数据
            PlatformDb platDB = platform.getDb();
            Bundle bundle = new Bundle();
            bundle.putString(KEY_NICKNAME, platDB.getUserName());
            bundle.putString(KEY_AVATAR, platDB.getUserIcon());
            bundle.putString(KEY_TOKEN, platDB.getUserId());
            bundle.putString(KEY_SEX, platDB.getUserGender());
            Message msg = new Message();
            msg.what = LOGIN_SUCCESS_CODE;
            msg.obj = bundle;
            // Sends the collected info through UIHandler with this activity as the callback, so
            // handleMessage processes it.
            UIHandler.sendMessage(msg, this);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        if (action == Platform.ACTION_USER_INFOR) {
            // 失败
            UIHandler.sendEmptyMessage(LOGIN_ERROR_CODE, this);
        }
    }

    @Override
    /** 取消操作的时候回调 */
    public void onCancel(Platform platform, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            // 取消
            UIHandler.sendEmptyMessage(LOGIN_CANCEL_CODE, this);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The dialog is hidden for every message, whatever its code.
        hideLoadingDialog();
        switch (msg.what) {
            case LOGIN_SUCCESS_CODE:
                // Only the token (the platform user id) is used from the bundle.
                Bundle data = (Bundle) msg.obj;
                String token = data.getString(KEY_TOKEN);
                otherLoginByKey(token);
                break;
            case LOGIN_ERROR_CODE:
                ToastUtils.show(this, "登录错误");
                break;
            case LOGIN_CANCEL_CODE:
                ToastUtils.show(this, "取消登录");
                break;
        }
        // Returning false reports the message as not fully handled.
        return false;
    }

}
