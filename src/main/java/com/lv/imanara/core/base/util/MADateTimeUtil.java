/*
 * Converts between Joda DateTime values and fixed-pattern strings, reading and writing wall-clock
 * time in the Asia/Tokyo zone. Parsing goes through convertFromJSTString and formatting through
 * convertToJSTString, and both return null instead of throwing on missing or bad input. The
 * remaining helpers give the current JST time, past and future checks that accept null, and a
 * duration in milliseconds.
 */
package com.lv.imanara.core.base.util;

import android.text.TextUtils;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class MADateTimeUtil {

  /**
   * The zone applied by every parse and format in this class except the ISO printer.
   */
  public static final DateTimeZone DATE_TIME_ZONE_JST = DateTimeZone.forID("Asia/Tokyo");

  // 現在の時間をJST形式のDateTimeで取得
  public static DateTime nowJSTDateTime() {
    // The same instant as the system clock, with its fields expressed in JST.
    return (new DateTime()).withZone(DATE_TIME_ZONE_JST);
  }

  // yyyyMMddHHmmssSSS形式をDateTimeに変換する（時間はJST）
  public static DateTime convertFromJSTyyyyMMddHHmmssSSS(String string) {
    return convertFromJSTString(string, "yyyyMMddHHmmssSSS");
  }

  // yyyyMMddHHmmss形式をDateTimeに変換する（時間はJST）
  public static DateTime convertFromJSTyyyyMMddHHmmss(String string) {
    return convertFromJSTString(string, "yyyyMMddHHmmss");
  }

  // yyyyMMddHHmm形式をDateTimeに変換する（時間はJST）
  public static DateTime convertFromJSTyyyyMMddHHmm(String string) {
    return convertFromJSTString(string, "yyyyMMddHHmm");
  }

  // yyyyMMdd形式をDateTimeに変換する（時間はJST）
  public static DateTime convertFromJSTyyyyMMdd(String string) {
    return convertFromJSTString(string, "yyyyMMdd");
  }

  // yyyy年MM月dd日HH時mm分形式をDateTimeに変換する（時間はJST）
  public static DateTime convertFromJSTYyyyMMddHHmm4Japanese(String string) {
    return convertFromJSTString(string, "yyyy年MM月dd日HH時mm分");
  }

  /**
   * Uses Locale.US so the a field matches English AM/PM markers. It skips the length check of
   * convertFromJSTString because h accepts one- or two-digit hours. Null or unparsable input gives
   * null.
   */
  public static DateTime convertMMddYyyyhmmssa4Japanese(String string) {
    if (string == null) return null;
    DateTime ret = null;
    try {
      DateTimeFormatter dtf = DateTimeFormat.forPattern("MM/dd/yyyy h:mm:ss a").withLocale(Locale.US).withZone(MADateTimeUtil.DATE_TIME_ZONE_JST);
      ret = DateTime.parse(string, dtf);
    } catch (Throwable e) {
      ret = null;
    }
    return ret;
  }

  // DateTimeをyyyyMMddHHmmssSSS形式の文字列に変換する（時間はJSTに変換されます）
  public static String convertToJSTyyyyMMddHHmmssSSS(DateTime dateTime) {
    return convertToJSTString(dateTime, "yyyyMMddHHmmssSSS");
  }

  // DateTimeをyyyyMMddHHmmss形式の文字列に変換する（時間はJSTに変換されます）
  public static String convertToJSTyyyyMMddHHmmss(DateTime dateTime) {
    return convertToJSTString(dateTime, "yyyyMMddHHmmss");
  }

  // DateTimeをyyyyMMddHHmm形式の文字列に変換する（時間はJSTに変換されます）
  public static String convertToJSTyyyyMMddHHmm(DateTime dateTime) {
    return convertToJSTString(dateTime, "yyyyMMddHHmm");
  }

  // DateTimeをyyyyMMdd形式の文字列に変換する（時間はJSTに変換されます）
  public static String convertToJSTyyyyMMdd(DateTime dateTime) {
    return convertToJSTString(dateTime, "yyyyMMdd");

  }

  // DateTimeをyyyy年MM月dd日HH時mm分形式の文字列に変換する（時間はJSTに変換されます）
  public static String convertToJSTYyyyMMddHHmm4Japanese(DateTime dateTime) {
    return convertToJSTString(dateTime, "yyyy年MM月dd日HH時mm分");
  }

  public static String convertToJSTPresentationDateTimeString(DateTime dateTime) {
    // E prints the weekday in the device's default locale, because toString(String) is given no
    // locale.
    return convertToJSTString(dateTime, "yyyy年M月d日(E) H:mm");
  }

  public static String convertToJSTPresentationDateString(DateTime dateTime) {
    return convertToJSTString(dateTime, "yyyy年M月d日(E)");
  }

  public static String convertToJSTPresentationTimeString(DateTime dateTime) {
    return convertToJSTString(dateTime, "H:mm");
  }

  public static String convertToJSTyyyyMMddHH(DateTime dateTime) {
    return convertToJSTString(dateTime, "yyyyMMddHH");
  }
  public static String convertToJSTyyyy_slash_MM_slash_dd(DateTime dateTime) {
    return convertToJSTString(dateTime, "yyyy/MM/dd");
  }

  public static String convertToJSTPresentationDateExcludeWeekString(DateTime dateTime) {
    return convertToJSTString(dateTime, "yyyy年M月d日");
  }

  /**
   * Prints in the zone the DateTime already carries, without converting to JST, and leaves out
   * milliseconds.
   */
  public static String convertToISODateTimeFormatString(DateTime dateTime) {
    if (dateTime == null) return null;
    return ISODateTimeFormat.dateTimeNoMillis().print(dateTime);
  }

  /**
   * Null counts as neither past nor future, so both checks return false for it.
   */
  public static boolean isPastDateTime(DateTime dateTime) {
    if (dateTime == null) return false;
    return dateTime.isBeforeNow();
  }

  public static boolean isFutureDateTime(DateTime dateTime) {
    if (dateTime == null) return false;
    return dateTime.isAfterNow();
  }

  /**
   * The result is negative when end is before start; Joda treats a null instant here as the
   * current time.
   */
  public static long getDurationMillis(DateTime start, DateTime end) {
    Duration duration = new Duration(start, end);
    return duration.getMillis();
  }


  public static DateTime convertFromJSTString(String string, String format) {
    if (TextUtils.isEmpty(string)) return null;
    if (TextUtils.isEmpty(format)) return null;
    // Rejects input whose length differs from the pattern's length, with each literal character
    // counting as one. For example, yyyyMMdd accepts only 8-character strings, so a 7-character
    // string returns null without being parsed.
    if (format.length() != string.length()) return null;
    DateTime ret = null;
    try {
      // Fields are read as JST wall time; out-of-range values such as month 13 throw and are
      // turned into null.
      DateTimeFormatter dtf = DateTimeFormat.forPattern(format).withZone(MADateTimeUtil.DATE_TIME_ZONE_JST);
      ret = DateTime.parse(string, dtf);
    } catch (Throwable e) {
      ret = null;
    }
    return ret;
  }

  public static String convertToJSTString(DateTime dateTime, String format) {
    if (dateTime == null) return null;
    if (format == null) return null;
    String ret;
    try {
      // Shifts to JST before formatting, so a DateTime in another zone prints its Tokyo wall time.
      ret = dateTime.toDateTime(DATE_TIME_ZONE_JST).toString(format);
    } catch (Throwable e) {
      ret = null;
    }
    return ret;
  }

  public static String nowJSTTimeFormat() {
    // HH gives a 24-hour clock, unlike the h used by the US-format parser.
    return MADateTimeUtil.convertToJSTString(nowJSTDateTime(), "HH:mm:ss");
  }
}
