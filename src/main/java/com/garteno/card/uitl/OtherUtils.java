/*
 * Formats values for display: masks 11-character phone numbers and renders money and points
 * amounts, with or without the ￥ sign.
 */
package com.garteno.card.uitl;

import android.text.TextUtils;

public class OtherUtils {
    public static String encriptPhone(String phone) {
        // Only an 11-character input is masked, keeping the first 3 and last 4 characters, e.g.
        // 12345678901 becomes 123****8901; other lengths are returned unchanged, and null throws.
        return phone.length() == 11 ? (phone.substring(0, 3) + "****" + phone.substring(7, 11)) : phone;
    }

    public static String formatMoneyIntegral(String money, String integral) {

        // Non-empty inputs must parse as doubles. With nonzero money and points, "12.5","100"
        // gives ￥12.50+100积分; zero money gives 100积分; empty or zero points gives money alone, with
        // empty money shown as ￥0.00.
        return !TextUtils.isEmpty(integral) && Double.parseDouble(integral) != 0 ?
                (!TextUtils.isEmpty(money) && Double.parseDouble(money) != 0 ?
                        ("￥" + String.format("%.2f", Double.parseDouble(money)) + "+" + integral + "积分")
                        : (integral + "积分"))
                : ("￥" + String.format("%.2f", Double.parseDouble(TextUtils.isEmpty(money) ? "0.00" : money)));
    }
    public static String formatMoneyIntegralNoSign(String money, String integral) {

        // Same branches as formatMoneyIntegral, without the ￥ prefix.
        return !TextUtils.isEmpty(integral) && Double.parseDouble(integral) != 0 ?
                (!TextUtils.isEmpty(money) && Double.parseDouble(money) != 0 ?
                        (String.format("%.2f", Double.parseDouble(money)) + "+" + integral + "积分")
                        : (integral + "积分"))
                : (String.format("%.2f", Double.parseDouble(TextUtils.isEmpty(money) ? "0.00" : money)));
    }
}
