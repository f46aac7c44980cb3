/*
 * Turns a timestamp into a short relative label, and checks whether a time lies on a different
 * calendar day from now. Both setTime overloads reduce their input to a string in the caller's
 * format and hand it to formatRelativeTime, which parses it back and compares year, month and day
 * with the current clock. isNewDay makes the same field comparison for a millisecond time.
 */
package com.ixlara.lite.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateFormatUtil {
    private static String formatRelativeTime(String stringTime, SimpleDateFormat fm) throws ParseException {
        long oldTime;
        Date date = fm.parse(stringTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date());
        int oldYear = calendar.get(Calendar.YEAR);
        int oldMonth = calendar.get(Calendar.MONTH) + 1;
        int oldDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currentYear = currentCalendar.get(Calendar.YEAR);
        int currentMonth = currentCalendar.get(Calendar.MONTH) + 1;
        int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
        String time;
        // On the same calendar day the label depends on elapsed milliseconds: 20 minutes ago gives
        // yu = 1,200,000, which is past the 15-minute limit, so it reads as 20 followed by the
        // minutes-ago text.
        if (oldYear == currentYear && oldMonth == currentMonth && oldDay == currentDay) {
            oldTime = date.getTime();
            long nowTime = System.currentTimeMillis();
            long yu = nowTime - oldTime;
            if (yu < 15 * 60 * 1000) {
                time = "刚刚";
            } else if (yu < 60 * 60 * 1000) {
                int mins = (int) (yu / (60 * 1000));
                time = mins + "分钟前";
            } else if (yu < 60 * 60 * 24 * 1000) {
                int hours = (int) (yu / (60 * 60 * 1000));
                time = hours + "小时前";
            } else {
                time = "";
            }
        } else if (oldYear == currentYear && oldMonth == currentMonth && oldDay + 1 == currentDay) {
            time = "昨天";
        } else {
            // All older dates fall back to year.month.day, with month and day padded to two
            // digits.
            String month = String.valueOf(oldMonth);
            if (oldMonth < 10) {
                month = "0" + month;
            }
            String day = String.valueOf(oldDay);
            if (oldDay < 10) {
                day = "0" + day;
            }
            time = oldYear + "." + month + "." + day;
        }
        return time;
    }

    public static boolean isNewDay(long time) {
        Date oldDate = new Date(time);
        Calendar oldCalendar = Calendar.getInstance();
        oldCalendar.setTime(oldDate);
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTime(new Date());
        int oldYear = oldCalendar.get(Calendar.YEAR);
        int oldMonth = oldCalendar.get(Calendar.MONTH) + 1;
        int oldDay = oldCalendar.get(Calendar.DAY_OF_MONTH);

        int curYear = newCalendar.get(Calendar.YEAR);
        int curMonth = newCalendar.get(Calendar.MONTH) + 1;
        int curDay = newCalendar.get(Calendar.DAY_OF_MONTH);

        // Also true for a time on a later day, since the fields are only tested for inequality.
        return (oldYear != curYear || oldMonth != curMonth || oldDay != curDay);
    }

    public static String setTime(long time, SimpleDateFormat fm) throws ParseException {
        // Formatting and then reparsing with the same pattern drops any precision the pattern does
        // not print, such as seconds when only minutes are shown.
        String format = fm.format(time);
        if (format == null) {
            return "";
        }
        return formatRelativeTime(format, fm);
    }

    public static String setTime(String originalTime, SimpleDateFormat fm) throws ParseException {
        if (TextUtils.isEmpty(originalTime))
            return "";
        return formatRelativeTime(originalTime, fm);
    }
}
