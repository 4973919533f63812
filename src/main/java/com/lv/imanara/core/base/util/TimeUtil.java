package com.lv.imanara.core.base.util;

import org.joda.time.DateTime;

import java.util.Locale;

/**
 * クーポンの残り時間の計算と表示
 */
public class TimeUtil {

    /**
     * 指定日時（yyyyMMddHHmm、JST）までの残りミリ秒。過ぎていれば負の値、読めない場合は0
     */
    public static long getRemainTimeMillis(String dateTime) {
        DateTime limit = MADateTimeUtil.convertFromJSTyyyyMMddHHmm(dateTime);
        if (limit == null) {
            return 0;
        }
        return limit.getMillis() - MADateTimeUtil.nowJSTDateTime().getMillis();
    }

    /**
     * 残り時間の表示文字列（例：残り1日 02:03:04、残り 02:03:04）
     */
    public static String getLimitTimeOut(long millis) {
        // Negative remaining time is clamped to zero. Example: 93,784,000 ms is 93,784 s, shown as
        // "残り1日 02:03:04".
        long seconds = Math.max(0, millis) / 1000;
        long days = seconds / (24 * 60 * 60);
        // % 24 because whole days are shown separately.
        long hours = seconds / (60 * 60) % 24;
        long minutes = seconds / 60 % 60;
        long secs = seconds % 60;
        if (days > 0) {
            return String.format(Locale.JAPAN, "残り%d日 %02d:%02d:%02d", days, hours, minutes, secs);
        }
        return String.format(Locale.JAPAN, "残り %02d:%02d:%02d", hours, minutes, secs);
    }
}
