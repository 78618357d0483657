/*
 * Formats millisecond timestamps as dates or as relative publish times.
 */
package com.caldevik.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化.
 */
public class DateFormatter {

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String format(long millis) {
        // A new SimpleDateFormat is built on every call because that class is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 发表时间: 刚刚, x分钟前, x小时前, 否则日期
     */
    public static String formatTime(long millis) {
        // Integer division truncates. A post 119 s old gives 1 分钟前, one 90 minutes old gives 1
        // 小时前, and a future time gives zero or a negative count, which returns 刚刚.
        long minutes = (System.currentTimeMillis() - millis) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        return format(millis);
    }
}
