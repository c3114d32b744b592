/*
 * Runs a two-player life-points counter, along with a dice roll and a coin flip. Each side, blue
 * and red, keeps a committed total in an int field that starts at 8000. Its TextView shows either
 * that total or a pending entry made of a sign followed by typed digits. Choosing hurt or recover
 * for a side opens an entry, the digit keys append to it through doNum, and the confirm key
 * applies it to that side's total. Every ending path then redraws both views from the totals and
 * leaves the digit keys inactive. Halving and resetting first ask for confirmation in a
 * SureDialog.
 */
package com.garteno.card.ui.mine.activity.tool;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.card.R;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.widget.dialog.SureDialog;

import java.math.BigDecimal;
import java.util.Random;

public class ToolActivity extends BaseActivity {


    @BindView(R.id.blue_result)
    TextView blueResult;
    @BindView(R.id.red_result)
    TextView redResult;
    @BindView(R.id.ll_reset)
    LinearLayout llReset;
    @BindView(R.id.ll_sure)
    LinearLayout llSure;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.tv_00)
    TextView tv00;
    @BindView(R.id.tv_000)
    TextView tv000;

    /**
     * Committed life totals. A result view shows something other than its total only while an
     * entry is open.
     */
    int blueResultNum = 8000;
    int redResultNum = 8000;
    /**
     * Ceiling applied when a recover is confirmed; losses are floored at 0 instead.
     */
    int max = 999999;

    @BindView(R.id.ll_0)
    LinearLayout ll0;
    @BindView(R.id.ll_00)
    LinearLayout ll00;
    @BindView(R.id.ll_000)
    LinearLayout ll000;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.ll_6)
    LinearLayout ll6;
    @BindView(R.id.ll_7)
    LinearLayout ll7;
    @BindView(R.id.ll_8)
    LinearLayout ll8;
    @BindView(R.id.ll_9)
    LinearLayout ll9;
    @BindView(R.id.tv_blue_hurt)
    TextView tvBlueHurt;
    @BindView(R.id.tv_blue_half)
    TextView tvBlueHalf;
    @BindView(R.id.tv_blue_recover)
    TextView tvBlueRecover;
    @BindView(R.id.tv_red_hurt)
    TextView tvRedHurt;
    @BindView(R.id.tv_red_half)
    TextView tvRedHalf;
    @BindView(R.id.tv_red_recover)
    TextView tvRedRecover;
    @BindView(R.id.ll_dice)
    LinearLayout llDice;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_recall)
    LinearLayout llRecall;

    /**
     * Chooses the side that doNum appends to and that confirm applies. Only the hurt and recover
     * keys set it.
     */
    private boolean isBlue = false;
    // 在选择hurt或者recover时，才可以在后面添加数字
    Boolean canClick = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_tool);
        // Binding must come after setContentView, because the bound ids are looked up in the
        // layout it inflates.
        ButterKnife.bind(this);
    }

    /**
     * Holds the most recently shown dialog; each dialog action builds a new one.
     */
    SureDialog sureDialog;

    @Override
    public void initView() {
        setTitle("决斗工具");
        setBack();
        blueResult.setText(blueResultNum + "");
        redResult.setText(redResultNum + "");
        // Starts in the idle state: the digit labels use the idle colour and the digit keys do
        // nothing.
        setNumColor(Color.parseColor("#b6b4b4"));
        setCanClick(false);
    }

    @Override
    public void bindEvent() {

    }

    /**
     * One handler serves every key, and the clicked view's id picks the action.
     */
    @OnClick({R.id.ll_0, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6, R.id.ll_7, R.id.ll_8, R.id.ll_9, R.id.ll_00, R.id.ll_000, R.id.ll_dice, R.id.ll_money, R.id.ll_recall, R.id.ll_reset, R.id.ll_sure, R.id.tv_blue_half, R.id.tv_blue_hurt, R.id.tv_blue_recover, R.id.tv_red_half, R.id.tv_red_hurt, R.id.tv_red_recover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_0:
                doNum("0");
                break;
            case R.id.ll_00:
                doNum("00");
                break;
            case R.id.ll_000:
                doNum("000");
                break;
            case R.id.ll_1:
                doNum("1");
                break;
            case R.id.ll_2:
                doNum("2");
                break;
            case R.id.ll_3:
                doNum("3");
                break;
            case R.id.ll_4:
                doNum("4");
                break;
            case R.id.ll_5:
                doNum("5");
                break;
            case R.id.ll_6:
                doNum("6");
                break;
            case R.id.ll_7:
                doNum("7");
                break;
            case R.id.ll_8:
                doNum("8");
                break;
            case R.id.ll_9:
                doNum("9");
                break;
            case R.id.ll_dice:
                sureDialog = new SureDialog(mContext);
                sureDialog.setHide(true);
                // nextInt(6) yields 0 to 5, so the roll shown is 1 to 6.
                sureDialog.setMessage("骰子结果为：" + (new Random().nextInt(6) + 1));
                sureDialog.show();
                break;
            case R.id.ll_money:
                sureDialog = new SureDialog(mContext);
                Random random = new Random();
                sureDialog.setHide(true);
                // nextInt(2) gives 0 or 1, which picks one of the two coin faces with equal
                // chance.
                if (random.nextInt(2) == 0) {
                    sureDialog.setMessage("硬币结果为：正面");
                } else {
                    sureDialog.setMessage("硬币结果为：反面");
                }
                sureDialog.show();
                break;
            case R.id.ll_recall:
                // Cancels a pending entry by showing the committed totals again; the totals
                // themselves stay unchanged.
                blueResult.setText(blueResultNum + "");
                redResult.setText(redResultNum + "");
                setNumColor(Color.parseColor("#b6b4b4"));
                setCanClick(false);
                break;
            case R.id.ll_reset:
                sureDialog = new SureDialog(mContext);
                sureDialog.setMessage("确定要重置生命计算器?");
                sureDialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // Runs only through the dialog's yes listener and restores both totals to
                        // the starting 8000.
                        blueResultNum = 8000;
                        redResultNum = 8000;
                        blueResult.setText(blueResultNum + "");
                        redResult.setText(redResultNum + "");
                        setNumColor(Color.parseColor("#b6b4b4"));
                        setCanClick(false);
                    }
                });
                sureDialog.show();
                break;
            case R.id.ll_sure:
                // a sign without digits changes nothing
                if (isBlue) {
                    // The first character is the sign written by hurt or recover. A text made only
                    // of a sign, or a plain total such as "8000", matches neither branch and
                    // changes nothing. Example: blue at 8000 with "+500" becomes 8500, and any sum
                    // at or above max is held at 999999.
                    if (blueResult.getText().toString().substring(0, 1).equals("+") && blueResult.getText().length() > 1) {
                        blueResultNum = blueResultNum + new BigDecimal(blueResult.getText().toString().substring(1)).intValue();
                        if (blueResultNum >= max) {
                            blueResultNum = max;
                        }
                    } else if (blueResult.getText().toString().substring(0, 1).equals("-") && blueResult.getText().length() > 1) {
                        // Example: 8000 with "-9000" gives -1000, which is floored to 0.
                        blueResultNum = blueResultNum - new BigDecimal(blueResult.getText().toString().substring(1)).intValue();
                        if (blueResultNum <= 0) {
                            blueResultNum = 0;
                        }
                    }

                } else {
                    if (redResult.getText().toString().substring(0, 1).equals("+") && redResult.getText().length() > 1) {
                        redResultNum = redResultNum + new BigDecimal(redResult.getText().toString().substring(1)).intValue();
                        if (redResultNum >= max) {
                            redResultNum = max;
                        }
                    } else if (redResult.getText().toString().substring(0, 1).equals("-") && redResult.getText().length() > 1) {
                        redResultNum = redResultNum - new BigDecimal(redResult.getText().toString().substring(1)).intValue();
                        if (redResultNum <= 0) {
                            redResultNum = 0;
                        }
                    }

                }
                // Both sides are redrawn from the totals, which closes the entry whether or not a
                // change was applied.
                blueResult.setText(blueResultNum + "");
                redResult.setText(redResultNum + "");
                setNumColor(Color.parseColor("#b6b4b4"));
                setCanClick(false);
                break;
            case R.id.tv_blue_half:
                // Any entry open on either side is cancelled before the question is asked, so
                // halving acts on the committed total.
                blueResult.setText(blueResultNum + "");
                redResult.setText(redResultNum + "");
                setNumColor(Color.parseColor("#b6b4b4"));
                setCanClick(false);
                sureDialog = new SureDialog(mContext);
                sureDialog.setMessage("确定要生命减半?");
                sureDialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // Odd totals round up: 8001 becomes 4000 + 1 = 4001, and 1 stays 1, so
                        // halving never takes a positive total to 0.
                        if (blueResultNum % 2 == 0) {
                            blueResultNum = blueResultNum / 2;
                        } else {
                            blueResultNum = blueResultNum / 2 + 1;
                        }
                        blueResult.setText(blueResultNum + "");
                    }
                });
                sureDialog.show();
                break;
            case R.id.tv_blue_hurt:
                // The sign replaces whatever blue showed, including digits already typed. Red is
                // redrawn from its total, so only one side is ever mid-entry.
                blueResult.setText("-");
                setNumColor(Color.parseColor("#FF444A66"));
                setCanClick(true);
                redResult.setText(redResultNum + "");
                isBlue = true;
                break;
            case R.id.tv_blue_recover:
                // Works like hurt but writes a plus sign, so confirming adds the typed amount.
                blueResult.setText("+");
                setNumColor(Color.parseColor("#FF444A66"));
                setCanClick(true);
                redResult.setText(redResultNum + "");
                isBlue = true;
                break;
            case R.id.tv_red_half:
                blueResult.setText(blueResultNum + "");
                redResult.setText(redResultNum + "");
                setNumColor(Color.parseColor("#b6b4b4"));
                setCanClick(false);
                sureDialog = new SureDialog(mContext);
                sureDialog.setMessage("确定要生命减半?");
                sureDialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // Uses the same rounding as blue: 7 becomes 3 + 1 = 4.
                        if (redResultNum % 2 == 0) {
                            redResultNum = redResultNum / 2;
                        } else {
                            redResultNum = redResultNum / 2 + 1;
                        }
                        redResult.setText(redResultNum + "");
                    }
                });
                sureDialog.show();
                break;
            case R.id.tv_red_hurt:
                // Mirror of the blue hurt key: it opens a minus entry on red and cancels any entry
                // on blue.
                redResult.setText("-");
                setNumColor(Color.parseColor("#FF444A66"));
                setCanClick(true);
                blueResult.setText(blueResultNum + "");
                isBlue = false;
                break;
            case R.id.tv_red_recover:
                // Opens a plus entry on red and redraws blue from its total.
                redResult.setText("+");
                setNumColor(Color.parseColor("#FF444A66"));
                setCanClick(true);
                blueResult.setText(blueResultNum + "");
                isBlue = false;
                break;
        }
    }

    // 数字
    void doNum(String text) {
        // Digits are ignored unless hurt or recover has opened an entry, so the keys never edit a
        // displayed total.
        if (canClick) {
            if (isBlue) {
                String str = blueResult.getText().toString() + text;
                // The text is a sign plus digits, so keeping at most 7 characters caps the amount
                // at six digits. Example: "-12345" plus "00" is "-1234500", which is cut to
                // "-123450".
                if (str.length() > 6) {
                    blueResult.setText(str.substring(0, 7));
                } else {
                    blueResult.setText(str);
                }
            } else {
                String str = redResult.getText().toString() + text;
                if (str.length() > 6) {
                    redResult.setText(str.substring(0, 7));
                } else {
                    redResult.setText(str);
                }
            }
        }
    }


    // 切换进入状态和普通状态
    void setNumColor(int color) {
        // Only the twelve digit-key labels change colour. canClick decides separately whether the
        // keys act, so callers set both together.
        tv1.setTextColor(color);
        tv2.setTextColor(color);
        tv3.setTextColor(color);
        tv4.setTextColor(color);
        tv5.setTextColor(color);
        tv6.setTextColor(color);
        tv7.setTextColor(color);
        tv8.setTextColor(color);
        tv9.setTextColor(color);
        tv0.setTextColor(color);
        tv00.setTextColor(color);
        tv000.setTextColor(color);
        tv1.setTextColor(color);
    }

    void setCanClick(boolean bool) {
        // Flipped together with setNumColor at the start and end of every entry.
        this.canClick = bool;
    }

}
