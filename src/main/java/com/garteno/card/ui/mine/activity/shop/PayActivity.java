/*
 * Cashier screen that pays an existing order through WeChat or Alipay and reacts to the result.
 * initView reads the order id, amount, integral and origin from intent extras. The two payment
 * rows set payType and the checkboxes. The commit button asks the server for payment parameters
 * for that type and passes them to the chosen payment SDK. The outcome arrives later as a PayEvent
 * on EventBus, and handlePayResult turns it into a toast and, on success, a navigation step that
 * depends on the origin.
 */
package com.garteno.card.ui.mine.activity.shop;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.entity.WxPrePayDataBean;
import com.garteno.card.uitl.alipay.AliPay;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.JsonUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import event.PayEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 支付
 */
public class PayActivity extends BaseActivity {


    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.check_wx)
    CheckBox checkWx;
    @BindView(R.id.check_zfb)
    CheckBox checkZfb;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Extra keys a caller must use when starting this screen; initView reads each of them with
     * getString.
     */
    public static final String TOTAL_PRICE = "totalPrice";
    public static final String FROM = "from";
    public static final String INTEGRAL = "integral";
    public static final String ORDERID = "orderId";

    private String totalPrice;
    private String orderId;
    private String integral;
    private String from;
    private IWXAPI api;
    /**
     * 0 selects WeChat and 1 selects Alipay. It starts at 0, so WeChat is used if the user never
     * taps a row.
     */
    private int payType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_pay);
        // The WeChat API object is created and the app id registered here, before any click can
        // reach wxPay, which uses this object to send the request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // EventBus注册
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register call in onCreate, so a PayEvent posted after this
        // screen is destroyed is not delivered to it.
        super.onDestroy();
        // 注销
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        setBack();
        setTitle("收银台");
        orderId = getIntent().getExtras().getString(ORDERID);
        totalPrice = getIntent().getExtras().getString(TOTAL_PRICE);
        integral = getIntent().getExtras().getString(INTEGRAL);
        from = getIntent().getExtras().getString(FROM);

        tvMoney.setText("￥" + totalPrice);
    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.ll_wx, R.id.ll_zfb, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                // Each row tap sets payType and sets both checkboxes, so after a tap exactly one
                // of them is checked.
                payType = 0;
                checkWx.setChecked(true);
                checkZfb.setChecked(false);
                break;
            case R.id.ll_zfb:
                payType = 1;
                checkWx.setChecked(false);
                checkZfb.setChecked(true);
                break;
            case R.id.btn_commit:
                if (payType == 0) {
                    wxPay();
                } else {
                    aliPay();
                }
                break;
        }
    }

    /**
     * 微信支付
     */
    private void wxPay() {
        HashMap<String, String> params = new HashMap<>();
        // The order id extra is sent under the orderSn key, and from is sent as type.
        params.put("orderSn", orderId);
        params.put("payFee", totalPrice);
        params.put("type", from);
        HttpCall.post().setContext(this).setParams(params)
                .setUrl(Http.WxPay).build()
                .call(new HttpCallBack<WxPrePayDataBean>() {
                    @Override
                    public void successfull(String result, int id, WxPrePayDataBean bean) {

                        // Each server field is copied one to one into the PayReq. sendReq hands
                        // the request to the WeChat app, and this method never sees the payment
                        // outcome itself.
                        WxPrePayDataBean.WxPrePayBean data = bean.getData();
                        PayReq payReq = new PayReq();
                        payReq.appId = data.getAppid();
                        payReq.partnerId = data.getMch_id();
                        payReq.prepayId = data.getPrepay_id();
                        payReq.packageValue = data.getmPackage();
                        payReq.nonceStr = data.getNonce_str();
                        payReq.timeStamp = data.getTimestamp();
                        payReq.sign = data.getSignNew();
                        api.sendReq(payReq);
                    }

                    @Override
                    public void defeated(WxPrePayDataBean bean, Exception e, int id) {

                    }
                }, WxPrePayDataBean.class);
    }

    /**
     * 支付宝支付
     */
    private void aliPay() {
        AliPay aliPay = new AliPay(PayActivity.this);
        HashMap<String, String> params = new HashMap<>();
        params.put("orderSn", orderId);
        params.put("payFee", totalPrice);
        params.put("payFee", totalPrice);
        params.put("integral", integral);
        HttpCall.post().setContext(this).setParams(params)
                .setUrl(Http.AliPrePay).build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successfull(String result, int id, BaseBean bean) {
                        // The signed order string comes from the nested data.signResult field of
                        // the raw response text, not from the parsed BaseBean.
                        String signResult = JsonUtil.GetStringByLevel(result, "data", "signResult");
                        aliPay.aliPayMoney(signResult);
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {

                    }
                }, BaseBean.class);
    }

    @Subscribe
    public void receivePayEvent(PayEvent event) {
        // Only a result code of exactly "1" counts as success; any other value, including null, is
        // treated as failure.
        if ("1".equals(event.getResultCode())) {
            handlePayResult(true);
        } else {
            handlePayResult(false);
        }
    }

    /**
     * 支付结果
     */
    public void handlePayResult(boolean isSuccess) {
        if (isSuccess) {
            showToast("支付成功");
            // When from is "0", the order list opens and this screen closes. When it is "1", the
            // screen only closes. Any other value leaves the screen open after the toast.
            switch (from) {
                case "0":
                    skipAct(OrderActivity.class);
                    finish();
                    break;
                case "1":
                    finish();
                    break;
            }
        } else {
            showToast("支付失败");
        }
    }

}
