/*
 * Starts a new background thread for each payment, runs the Alipay SDK payV2 call there with the
 * given order text, and posts the raw result map to an AlipayHandler built from the same activity.
 */
package com.garteno.card.uitl.alipay;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：用服务器签好的订单信息调起支付，结果交给 AlipayHandler
 */
public class AliPay {
    private static final int SDK_PAY_FLAG = 1;
    private Activity activity;
    private AlipayHandler handler;

    public AliPay(Activity activity) {
        this.activity = activity;
        this.handler = new AlipayHandler(activity);
    }

    public void aliPayMoney(final String orderInfo) {
        // 支付是耗时操作，必须在子线程中调用
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks this worker thread until the payment flow ends.
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The handler receives the raw result map in msg.obj, with what set to
                // SDK_PAY_FLAG.
                handler.sendMessage(msg);
            }
        }).start();
    }
}
