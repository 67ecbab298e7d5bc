/*
 * Formats the refresh header's "last updated" time. It picks a pattern by how recent the time is
 * and puts the result into the caller's format string. The yyyy-MM-dd HH:mm pattern passed to the
 * superclass is not used by format.
 */
package com.daldevel.bhzy.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 刷新头的"上次更新"时间: 按离现在的远近选格式(今天只显示时分, 昨天, 今年, 更早),
 * 再填入构造时给的格式串(如 "更新于 %s").
 */
public class DynamicTimeFormat extends SimpleDateFormat {

    private final String mFormat;

    public DynamicTimeFormat(String format) {
        super("yyyy-MM-dd HH:mm", Locale.CHINA);
        mFormat = format;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // Calendar carries the day back into the previous year when needed, so a time from the
        // last day of last year still counts as yesterday on the first day of this one.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String pattern;
        if (sameDay(then, now)) {
            pattern = "HH:mm";
        } else if (sameDay(then, yesterday)) {
            pattern = "昨天 HH:mm";
        } else if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            pattern = "M月d日 HH:mm";
        } else {
            pattern = "yyyy-MM-dd HH:mm";
        }
        // For example, a time from earlier today at 09:30, with the format "更新于 %s", gives "更新于
        // 09:30". The FieldPosition argument is not used.
        return toAppendTo.append(String.format(mFormat, new SimpleDateFormat(pattern, Locale.CHINA).format(date)));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Comparing both year and day of year stops the same day number in another year from
        // counting as a match.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
