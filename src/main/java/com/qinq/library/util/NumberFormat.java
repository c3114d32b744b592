/*
 * Parses strings into ints, with 0 as the fallback.
 */
package com.qinq.library.util;

/**
 * 数字转换
 */
public class NumberFormat {

    /**
     * 字符串转 int，为空或不是数字时为 0
     */
    public static int toInt(String value) {
        try {
            // " 42 " gives 42; null, blank, non-numeric or out-of-range input throws inside the
            // try and gives 0.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
