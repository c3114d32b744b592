/*
 * Confirmation dialog whose setters only store title, message, yes text, hide flag and listener in
 * fields. onCreate reads those fields when the dialog is first created, so they must be set before
 * it is shown. Later setter calls do not update the views. The no button only dismisses; the yes
 * button dismisses and then runs the listener.
 */
package com.qinq.library.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garteno.card.R;

/**
 * 确认框：提示文字，取消和确定两个按钮；点确定回调 onYesClick 并关闭
 */
public class SureDialog extends Dialog {

    private String title;
    private String message;
    private String yesText;
    private boolean hideNo;
    private onYesOnclickListener yesOnclickListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public SureDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lib_sure_dialog);
        // Transparent window background so only what the layout itself draws is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = findViewById(R.id.lib_dialog_title);
        // The title view is made visible only when a title was set; otherwise it keeps the
        // visibility from the layout.
        if (title != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        ((TextView) findViewById(R.id.lib_dialog_message)).setText(message);
        TextView tvNo = findViewById(R.id.lib_dialog_no);
        // With hideNo true the cancel button is GONE, leaving the yes button as the only way to
        // dismiss by tapping.
        tvNo.setVisibility(hideNo ? View.GONE : View.VISIBLE);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvYes = findViewById(R.id.lib_dialog_yes);
        // Without a yes text the layout's own label stays.
        if (yesText != null) {
            tvYes.setText(yesText);
        }
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the listener may open
                // another dialog without this one staying on screen.
                dismiss();
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * true：只留确定按钮（只做提示时）
     */
    public void setHide(boolean hide) {
        hideNo = hide;
    }

    /**
     * Sets label and listener together; a null text keeps the default label, and a null listener
     * makes yes only dismiss.
     */
    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        yesText = text;
        yesOnclickListener = listener;
    }
}
