/*
 * Formats chat timestamps, given in seconds, as Chinese labels that get coarser with distance from
 * today, from a clock time to a full date. date2TimeStamp also parses date strings back to
 * seconds. Both formatters measure that distance in calendar days through daysBefore, in the
 * device's default time zone.
 */
package com.soltenia.uhelp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 聊天时间显示，时间戳均为秒
 */
public class ChatTimeUtil {
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 日期字符串转时间戳（秒）；解析不了返回 "0"
     */
    public static String date2TimeStamp(String date, String format) {
        if (date == null) {
            return "0";
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
            // Parses in the default time zone; Date.getTime is in ms, hence the division to
            // seconds.
            return String.valueOf(sdf.parse(date).getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * 会话列表的时间：今天 "HH:mm"，昨天 "昨天"，一周内 "星期X"，今年 "M月d日"，更早 "yyyy/M/d"
     */
    public static String setChatListTime(long timeStamp) {
        if (timeStamp <= 0) {
            return "";
        }
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeStamp * 1000);
        Date date = time.getTime();
        int days = daysBefore(time);
        if (days == 0) {
            return format("HH:mm", date);
        } else if (days == 1) {
            return "昨天";
        } else if (days > 1 && days < 7) {
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes WEEK;
            // only days 2 to 6 get here.
            return WEEK[time.get(Calendar.DAY_OF_WEEK) - 1];
        } else if (isSameYear(time)) {
            return format("M月d日", date);
        }
        return format("yyyy/M/d", date);
    }

    /**
     * 聊天记录里的时间：今天 "HH:mm"，昨天 "昨天 HH:mm"，一周内 "星期X HH:mm"，
     * 今年 "M月d日 HH:mm"，更早 "yyyy年M月d日 HH:mm"
     */
    public static String setChatTime(long timeStamp) {
        // Unlike setChatListTime, a timestamp of 0 or less is still formatted.
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeStamp * 1000);
        Date date = time.getTime();
        int days = daysBefore(time);
        if (days == 0) {
            return format("HH:mm", date);
        } else if (days == 1) {
            return "昨天 " + format("HH:mm", date);
        } else if (days > 1 && days < 7) {
            return WEEK[time.get(Calendar.DAY_OF_WEEK) - 1] + " " + format("HH:mm", date);
        } else if (isSameYear(time)) {
            return format("M月d日 HH:mm", date);
        }
        return format("yyyy年M月d日 HH:mm", date);
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 距今天隔了几个自然日（今天为 0，将来的时间为负数）
     */
    private static int daysBefore(Calendar time) {
        Calendar today = startOfDay(Calendar.getInstance());
        Calendar day = startOfDay((Calendar) time.clone());
        // Rounding instead of truncating absorbs 23- and 25-hour days at daylight-saving changes.
        // Example: 23:50 yesterday, seen at 00:10 today, becomes two midnights one day apart,
        // giving 1.
        return (int) Math.round((today.getTimeInMillis() - day.getTimeInMillis()) / (24 * 60 * 60 * 1000d));
    }

    private static Calendar startOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static boolean isSameYear(Calendar time) {
        return Calendar.getInstance().get(Calendar.YEAR) == time.get(Calendar.YEAR);
    }
}
