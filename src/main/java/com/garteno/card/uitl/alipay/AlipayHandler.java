/*
 * Turns the payment SDK's result message into an app-wide outcome. A message whose what is
 * SDK_PAY_FLAG carries a result map, which is wrapped in PayResult to read its status. Status
 * "9000" posts a PayEvent with code "1" on the default EventBus. Any other status opens a
 * confirmation dialog instead. Messages with any other what are ignored.
 */
package com.garteno.card.uitl.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.qinq.library.widget.dialog.SureDialog;

import event.PayEvent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AlipayHandler extends Handler {
    private String orderId;
    private String order = "";
    private Activity activity;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private int type;

    public AlipayHandler(Activity activity) {
        this.activity = activity;
    }

    public AlipayHandler(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case SDK_PAY_FLAG: {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // On success, subscribers get code "1" with an empty second field, and no
                    // dialog is shown.
                    EventBus.getDefault().post(new PayEvent("1",""));

                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败，“8000”代表支付结果确认中
                    showDialog(resultStatus);
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * The dialog title means "Payment". Only "8000" gets the "result being confirmed" text and
     * posts PayEvent "-1" when OK is tapped. Every other status, including null, shows "payment
     * failed" and posts nothing.
     */
    private void showDialog(final String resultStatus) {
        SureDialog alertDialog = new SureDialog(activity);
        alertDialog.setTitle("支付");
        if (TextUtils.equals(resultStatus, "8000")) {
            alertDialog.setMessage("支付结果确认中");
        } else {
            alertDialog.setMessage("支付失败");
        }

        alertDialog.setYesOnclickListener("OK", new SureDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                if (TextUtils.equals(resultStatus, "8000")) {

                    EventBus.getDefault().post(new PayEvent("-1",""));
                }
            }
        });
        alertDialog.show();
    }

}
