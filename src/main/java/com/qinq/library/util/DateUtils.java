/*
 * Formats server timestamps for display, either as a relative time or as a plain date. Both public
 * methods share parse(), and any string that doesn't fit the pattern is returned unchanged.
 */
package com.qinq.library.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示：服务器的时间为 "yyyy-MM-dd HH:mm:ss"，不是这个格式时原样显示
 */
public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 一天内显示“刚刚 / N分钟前 / N小时前”，更早显示日期
     */
    public static String dateString(String date) {
        try {
            // Integer division by 60000 rounds down to whole minutes; a time in the future gives a
            // negative count and falls into the first case.
            long minutes = (System.currentTimeMillis() - parse(date).getTime()) / 60000;
            if (minutes < 1) {
                return "刚刚";
            } else if (minutes < 60) {
                return minutes + "分钟前";
            } else if (minutes < 24 * 60) {
                // Example: 125 minutes gives 125 / 60 = 2 hours.
                return minutes / 60 + "小时前";
            }
            // At 24 hours or more, only the date part is shown.
            return dateOnlyString(date);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * 只显示日期 yyyy-MM-dd
     */
    public static String dateOnlyString(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    private static Date parse(String date) throws ParseException {
        if (date == null) {
            // A null input counts as a parse failure, so both public methods return null for null.
            throw new ParseException("null", 0);
        }
        // A new SimpleDateFormat on each call, because that class is not thread-safe.
        return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(date);
    }
}
