/*
 * Bottom sheet for choosing how many main and how many assistant cards to add to a set. Each count
 * starts at 0 and has plus and minus buttons. The sum of both counts is capped at 3. The confirm
 * button passes both counts to the registered listener and closes the sheet, and cancel closes it
 * with no callback. Counts live in instance fields and are only changed by the button handlers.
 */
package com.garteno.card.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garteno.card.R;
import com.qinq.library.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EditCardNumDialog extends Dialog implements View.OnClickListener {
    private List<String> list = new ArrayList<>();
    private TextView tv_num_assistant;
    /**
     * Ranges from 0 to 3; together with num_main the total never passes 3, because both increment
     * branches check the sum first.
     */
    private int num_assistant = 0;
    private TextView tv_num_main;
    private int num_main = 0;
    private TextView tv_type1;
    private OnYesClickListener onYesClickListener;

    public EditCardNumDialog(Context context) {
        super(context, R.style.MyDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.pop_cards_add, null);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setContentView(dialogView);
        tv_type1 = (TextView) dialogView.findViewById(R.id.tv_type1);
        tv_num_assistant = (TextView) dialogView.findViewById(R.id.tv_num_assistant);
        tv_num_main = (TextView) dialogView.findViewById(R.id.tv_num_main);

        dialogView.findViewById(R.id.img_subtraction_main).setOnClickListener(this);
        dialogView.findViewById(R.id.img_add_main).setOnClickListener(this);
        dialogView.findViewById(R.id.img_subtraction_assistant).setOnClickListener(this);
        dialogView.findViewById(R.id.img_add_assistant).setOnClickListener(this);
        dialogView.findViewById(R.id.btn_sure).setOnClickListener(this);
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_sure:
                if (onYesClickListener != null) {
                    // The listener receives main first, then assistant. The dialog dismisses
                    // whether or not a listener was set.
                    onYesClickListener.onClick(num_main,num_assistant);
                }
                dismiss();
                break;
            case R.id.img_add_main:
                // The cap applies to the sum of both counters. For example, main 2 plus assistant
                // 1 equals 3, which blocks either plus button and shows the toast meaning "at most
                // three of the same card in a set".
                if (num_main + num_assistant < 3) {
                    num_main++;
                    // Concatenating with "" passes a String. An int argument would be taken by
                    // TextView as a string resource id.
                    tv_num_main.setText("" + num_main);
                } else {
                    ToastUtils.show("套卡内同一种卡最多三张");
                }
                break;
            case R.id.img_subtraction_main:
                // Stops at 0 without a toast; a tap at 0 changes nothing.
                if (num_main > 0) {
                    num_main--;
                    tv_num_main.setText("" + num_main);
                }


                break;
            case R.id.img_add_assistant:
                if (num_main + num_assistant < 3) {
                    num_assistant++;
                    tv_num_assistant.setText("" + num_assistant);
                } else {
                    ToastUtils.show("套卡内同一种卡最多三张");
                }
                break;
            case R.id.img_subtraction_assistant:
                if (num_assistant > 0) {
                    num_assistant--;
                    tv_num_assistant.setText("" + num_assistant);
                }


                break;
        }
    }

    public void setOnYesClickListener(OnYesClickListener onYesClickListener){
        this.onYesClickListener = onYesClickListener;
    }

    /**
     * Both arguments are between 0 and 3, and their sum is at most 3.
     */
    public interface OnYesClickListener {
        void onClick(int main_num,int assistant_num);
    }

}
