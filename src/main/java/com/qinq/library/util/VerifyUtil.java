/*
 * Validates phone numbers and passwords, and filters emoji out of input fields.
 */
package com.qinq.library.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 输入校验
 */
public class VerifyUtil {

    /**
     * 手机号：1 开头的 11 位数字，第二位 3-9
     */
    public static boolean isMobileNO(String mobile) {
        // matches() must fit the whole string, so extra characters or spaces fail.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 密码：六位以上，字母、数字、特殊符号中至少包含两种
     */
    public static boolean isPass(String pwd) {
        // Any whitespace anywhere rejects the password, before the kinds are counted.
        if (pwd == null || pwd.length() < 6 || pwd.matches(".*\\s.*")) {
            return false;
        }
        // Letters, digits and other characters count as one kind each: "abc123" gives 2 and
        // passes, while "abcdef" gives 1 and fails.
        int kinds = (pwd.matches(".*[a-zA-Z].*") ? 1 : 0) + (pwd.matches(".*\\d.*") ? 1 : 0)
                + (pwd.matches(".*[^a-zA-Z\\d].*") ? 1 : 0);
        return kinds >= 2;
    }

    /**
     * 输入框不接受表情符号
     */
    public static void noEmoji(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    int type = Character.getType(source.charAt(i));
                    // Emoji usually arrive as surrogate pairs or as OTHER_SYMBOL characters.
                    // Returning "" drops the whole inserted chunk, and null keeps it unchanged.
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                }
                return null;
            }
        }});
    }
}
