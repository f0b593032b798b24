/*
 * Converts durations to minutes and builds day strings for today, yesterday and two days ago from
 * the Calendar returned by ToolUtils.getCalendar.
 */
package com.ixterix.plus.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 时间工具, 排行日期格式 yyyy-MM-dd
 */
public class DateUtils {
    private static final String DAY_FORMAT = "yyyy-MM-dd";

    public static float MilliSecondChangeMinute(long time) {
        // Float division, so 90000 ms gives 1.5 minutes.
        return time / 60000f;
    }

    public static float SecondChangeMinute(long time) {
        return time / 60f;
    }

    public static String getCurrentDate() {
        return day(0);
    }

    public static String yesterday() {
        return day(-1);
    }

    public static String beforeday() {
        return day(-2);
    }

    private static String day(int offset) {
        Calendar calendar = ToolUtils.getCalendar();
        // Adding to DAY_OF_MONTH rolls across months: an offset of -1 on the first of a month
        // gives the last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        // A new formatter on each call keeps SimpleDateFormat, which is not thread-safe, out of
        // shared state.
        return new SimpleDateFormat(DAY_FORMAT).format(calendar.getTime());
    }
}
