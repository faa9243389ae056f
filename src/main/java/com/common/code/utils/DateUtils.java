/*
 * Parses, formats and compares dates held as text, Date or milliseconds, and builds Chinese
 * relative labels such as 今天, 明天 and 本周三. Most text input is expected as "yyyy-MM-dd HH:mm:ss" or
 * "yyyy-MM-dd". The shared per-thread formatter handles the first pattern, other methods create a
 * fresh SimpleDateFormat per call, and the private toDate tries both. Failures become fallback
 * values rather than exceptions, and the fallback differs by method: null, the default date, the
 * current time, 0, "", -10000 or the input text itself. Many public methods are aliases of one
 * worker such as formatNow, parseTime, format, formatDate(String, String) or daysBetween(String,
 * String).
 */
package com.common.code.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * Fallback text read by getDefaultDate. It is public and non-final, so reassigning it changes
     * what parseDateTime and parseDate return for unparsable input.
     */
    public static String DEFAULT_DATETIME = "2000-01-01 00:00:00";

    /**
     * SimpleDateFormat keeps mutable parse state and is not thread-safe, so each thread gets its
     * own "yyyy-MM-dd HH:mm:ss" instance, created on that thread's first get().
     */
    private static ThreadLocal DATE_FORMAT_HOLDER = new ThreadLocal() {
        protected synchronized Object initialValue() {
            return new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
        }
    };

    /**
     * Returns the calling thread's instance. Later calls on the same thread reuse it, so callers
     * must not change its pattern or hand it to another thread.
     */
    public static DateFormat getDateFormat() {
        return (DateFormat) DATE_FORMAT_HOLDER.get();
    }

    /**
     * Parses DEFAULT_DATETIME with the shared formatter. If that text fails to parse, the current
     * time created on the first line is returned instead.
     */
    public static Date getDefaultDate() {
        Date date = new Date();
        try {
            date = getDateFormat().parse(DEFAULT_DATETIME);
        } catch (Exception ex) {
        }
        return date;
    }

    public static String formatDateTime(Date time) {
        if (time == null)
            return null;
        return getDateFormat().format(time);
    }

    public static Date now() {
        return Calendar.getInstance().getTime();
    }

    /**
     * Parses date as "yyyy-MM-dd", so the time of day is midnight, then moves it by days calendar
     * days. Calendar.add carries over month and year ends, and a negative days moves backwards.
     * Text that does not fit throws ParseException.
     */
    public static Date addDays(String date, int days) throws Exception {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date day = format.parse(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTime();
    }

    /**
     * Counts whole 24-hour periods from date1 to date2 with integer division that truncates toward
     * zero. For example, date2 36 hours after date1 gives 1, and date2 36 hours before gives -1.
     */
    public static long daysBetween(Date date1, Date date2) {
        long begin = date1.getTime();
        long end = date2.getTime();
        return (end - begin) / 1000 / 3600 / 24;
    }

    /**
     * null or "" gives null. Text the shared formatter cannot parse gives getDefaultDate(). Only
     * ParseException is caught.
     */
    public static final Date parseDateTime(String str) {
        Date result = null;
        if (str != null && !"".equals(str))

        {
            try {
                result = getDateFormat().parse(str);
            } catch (ParseException e) {
                result = getDefaultDate();
            }
        }
        return result;
    }

    /**
     * Same rules as parseDateTime, but with a fresh "yyyy-MM-dd" formatter.
     * DateFormat.parse(String) stops after the date, so a trailing time part is ignored rather
     * than rejected.
     */
    public static final Date parseDate(String str) {
        Date result = null;
        if (str != null && !"".equals(str))

        {
            try {
                result = new SimpleDateFormat("yyyy-MM-dd").parse(str);
            } catch (ParseException e) {
                result = getDefaultDate();
            }
        }
        return result;
    }

    /**
     * Unlike parseDateTime, unparsable text gives the current time. null or "" still gives null.
     */
    public static final Date parseDateTimeOrNow(String str) {
        Date result = null;
        if (str != null && !"".equals(str))

        {
            try {
                result = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .parse(str);
            } catch (ParseException e) {
                result = new Date();
            }
        }
        return result;
    }

    /**
     * Builds a new formatter on each call, so any pattern works from any thread. An invalid
     * pattern throws IllegalArgumentException.
     */
    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * SimpleDateFormat.format(Object) accepts a Number and treats it as epoch milliseconds.
     */
    public static String formatMillis(Long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(millis);
    }

    /**
     * Runs str through parseDateTime first, so unparsable text is shown as the default date in the
     * requested pattern.
     */
    public static String formatDateString(String str, String pattern) {
        return formatDate(parseDateTime(str), pattern);
    }

    /**
     * 获取星期几
     *
     * @param lineBreak 是否在日期与时间之间换行
     */
    public static String formatRelativeDateTime(Date date, boolean lineBreak) {
        // Labels are chosen in this order: the same day of month as today gives 今天, the same day
        // of month as tomorrow gives 明天, and anything else gets a weekday label built below.
        Calendar today = Calendar.getInstance();
        today.setTime(new Date());

        Calendar tomorrow = Calendar.getInstance();
        // Tomorrow is now plus exactly 24 hours and next week is now plus 7 × 24 hours. Only their
        // calendar fields are read afterwards.
        tomorrow.setTimeInMillis(new Date().getTime() + 24 * 60 * 60 * 1000L);

        Calendar nextWeek = Calendar.getInstance();
        nextWeek.setTimeInMillis(new Date().getTime() + 7 * 24 * 60 * 60 * 1000L);

        String sTime = formatDate(date, "HH:mm");

        Calendar other = Calendar.getInstance();
        other.setTime(date);

        String sDay = "";
        // Calendar.SUNDAY is 1, and the switch below uses the same numbering, from 1 for 周日 to 7
        // for 周六.
        boolean isSunday = today.get(Calendar.DAY_OF_WEEK) == 1;
        if (other.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
            sDay = "今天";
        } else if (other.get(Calendar.DAY_OF_MONTH) == tomorrow.get(Calendar.DAY_OF_MONTH)) {
            sDay = "明天";
        } else {
            String weekDay = "";
            switch (other.get(Calendar.DAY_OF_WEEK)) {
                case 1:
                    weekDay = "周日";
                    break;
                case 2:
                    weekDay = "周一";
                    break;
                case 3:
                    weekDay = "周二";
                    break;
                case 4:
                    weekDay = "周三";
                    break;
                case 5:
                    weekDay = "周四";
                    break;
                case 6:
                    weekDay = "周五";
                    break;
                case 7:
                    weekDay = "周六";
                    break;
            }

            // WEEK_OF_YEAR follows the default locale's first day of the week. A date in today's
            // week gets 本, but when today is Sunday it gets 下.
            if (other.get(Calendar.WEEK_OF_YEAR) == today.get(Calendar.WEEK_OF_YEAR)) {
                sDay = !isSunday ? "本" + weekDay : "下" + weekDay;
            } else if (other.get(Calendar.WEEK_OF_YEAR) == nextWeek.get(Calendar.WEEK_OF_YEAR)) {
                // In next week's WEEK_OF_YEAR, a Sunday gets 本 when today is not Sunday, and every
                // other case gets 下. Dates in neither week fall back to month-day followed by the
                // weekday in brackets.
                sDay = other.get(Calendar.DAY_OF_WEEK) == 1 && !isSunday ?
                        "本" + weekDay : "下" + weekDay;
            } else
                sDay = formatDate(date, "MM-dd") + "(" + weekDay + ")";
        }

        // lineBreak puts a line break between the day label and HH:mm. Otherwise the two join
        // directly, as in "今天14:30".
        return sDay + (lineBreak ? "\n" : "") + sTime;
    }

    /**
     * strDate must use "yyyy-MM-dd HH:mm:ss". A parse failure is printed and gives "".
     */
    public static String formatRelativeTime(String strDate, boolean showTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = dateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        Calendar today = Calendar.getInstance();
        today.setTime(new Date());

        String sTime = formatDate(date, "HH:mm");

        Calendar other = Calendar.getInstance();
        other.setTime(date);

        String result = "";
        // The day labels compare DAY_OF_YEAR only: an equal value gives 今天, one more gives 明天 and
        // one less gives 昨天.
        if (other.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
            result = "今天";
        } else if (other.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR) == 1) {
            result = "明天";
        } else if (other.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR) == -1) {
            result = "昨天";
        } else {
            String weekDay = "";
            switch (other.get(Calendar.DAY_OF_WEEK)) {
                case 1:
                    weekDay = "周日";
                    break;
                case 2:
                    weekDay = "周一";
                    break;
                case 3:
                    weekDay = "周二";
                    break;
                case 4:
                    weekDay = "周三";
                    break;
                case 5:
                    weekDay = "周四";
                    break;
                case 6:
                    weekDay = "周五";
                    break;
                case 7:
                    weekDay = "周六";
                    break;
            }

            // When the time is not shown, a date from another calendar year is written in full as
            // "yyyy年MM月dd日" and skips the weekday rules.
            if (!showTime && today.get(Calendar.YEAR) != other.get(Calendar.YEAR)) {
                result = formatDate(date, "yyyy年MM月dd日");
            } else {
                // The next three branches treat Sunday as the last day of the week. If today is
                // Sunday, any date 1 to 6 days earlier is in this week and gets 本.
                if (today.get(Calendar.DAY_OF_WEEK) == 1 && today.get(Calendar.DAY_OF_YEAR) - other.get(Calendar.DAY_OF_YEAR) <= 6 && today.get(Calendar.DAY_OF_YEAR) - other.get(Calendar.DAY_OF_YEAR) > 0) {
                    result = "本" + weekDay;
                } else if (today.get(Calendar.DAY_OF_WEEK) != 1 && other.get(Calendar.DAY_OF_WEEK) == 1 && other.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR) <= 6 && other.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR) > 0) {
                    result = "本" + weekDay;
                } else if (today.get(Calendar.DAY_OF_WEEK) != 1 && other.get(Calendar.DAY_OF_WEEK) != 1 && other.get(Calendar.WEEK_OF_YEAR) == today.get(Calendar.WEEK_OF_YEAR)) {
                    result = "本" + weekDay;
                } else {
                    result = formatDate(date, "MM月dd日");
                }
            }
        }

        // The time is appended with no separator, as in "昨天09:05".
        return showTime ? result + sTime : result;
    }


    /**
     * Uses the same day-of-month matching as formatRelativeDateTime, shows other dates as MM-dd,
     * and puts a space before the time when lineBreak is false.
     */
    public static String formatShortDateTime(Date date, boolean lineBreak) {
        Calendar today = Calendar.getInstance();
        today.setTime(new Date());

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTimeInMillis(new Date().getTime() + 24 * 60 * 60 * 1000L);

        String sTime = formatDate(date, "HH:mm");

        Calendar other = Calendar.getInstance();
        other.setTime(date);
        String sDay = "";
        if (other.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
            sDay = "今天";
        } else if (other.get(Calendar.DAY_OF_MONTH) == tomorrow.get(Calendar.DAY_OF_MONTH)) {
            sDay = "明天";
        } else {
            sDay = formatDate(date, "MM-dd");
        }

        return sDay + (lineBreak ? "\n" : " ") + sTime;
    }
    /**
     * The full date-time pattern used by toDate and getCurrentTime.
     */
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    /**
     * Text in "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" to a Date; null when it fits neither.
     */
    private static Date toDate(String str) {
        // FULL must be tried first, because a "yyyy-MM-dd" parser would accept a full date-time
        // string by reading only its date and dropping the time. Any exception moves on to the
        // next pattern.
        for (String pattern : new String[]{FULL, "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern).parse(str);
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * An empty pattern gives the relative label of formatRelativeTime with the time, e.g. "今天14:30".
     */
    private static String display(Date date, String pattern) {
        return TextUtils.isEmpty(pattern) ? formatRelativeTime(formatDateTime(date), true)
                : new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Formats the current moment with a fresh formatter. The next five pattern-taking methods are
     * aliases of it.
     */
    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    public static String formatDate(String pattern) {
        return formatNow(pattern);
    }

    public static String getCurrentDate(String pattern) {
        return formatNow(pattern);
    }

    public static String formatCurrentDate(String pattern) {
        return formatNow(pattern);
    }

    public static String formatCurrentTime(String pattern) {
        return formatNow(pattern);
    }

    public static String getToday(String pattern) {
        return formatNow(pattern);
    }

    /**
     * getCurrentTime gives "yyyy-MM-dd HH:mm:ss", while getToday(), today() and
     * currentDateString() give "yyyy-MM-dd".
     */
    public static String getCurrentTime() {
        return formatNow(FULL);
    }

    public static String getToday() {
        return formatNow("yyyy-MM-dd");
    }

    public static String today() {
        return getToday();
    }

    public static String currentDateString() {
        return getToday();
    }

    public static Date getNow() {
        return new Date();
    }

    /**
     * Milliseconds of date read with pattern; 0 when it does not parse.
     */
    public static long parseTime(String date, String pattern) {
        // Any exception gives 0, whether from text that does not parse or from an invalid pattern.
        // This result cannot be told apart from the epoch itself.
        try {
            return new SimpleDateFormat(pattern).parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static long parseToMillis(String date, String pattern) {
        return parseTime(date, pattern);
    }

    public static long toMillis(String date, String pattern) {
        return parseTime(date, pattern);
    }

    /**
     * As parseTime, with the pattern first.
     */
    public static long parseDate(String pattern, String date) {
        return parseTime(date, pattern);
    }

    public static long parse(String date, String pattern) {
        return parseTime(date, pattern);
    }

    /**
     * A null or "" pattern takes display's relative label. format, formatTime(long, …) and
     * formatDate(long, …) all behave the same.
     */
    public static String format(long millis, String pattern) {
        return display(new Date(millis), pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    /**
     * date as "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") shown with pattern; "" when it does not parse.
     */
    public static String formatDate(String date, String pattern) {
        // toDate accepts both patterns, so a date-only string shows 00:00 as its time.
        Date d = toDate(date);
        return d == null ? "" : display(d, pattern);
    }

    public static String formatTime(String date, String pattern) {
        return formatDate(date, pattern);
    }

    public static String formatDisplayTime(String date, String pattern) {
        return formatDate(date, pattern);
    }

    public static String formatDate(String date, String fromPattern, String toPattern) {
        try {
            // Reads date with fromPattern and writes it with toPattern. Any failure, including a
            // bad pattern, gives "".
            return new SimpleDateFormat(toPattern).format(new SimpleDateFormat(fromPattern).parse(date));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A time stamp in seconds shown with pattern; "" when it is empty or not a number.
     */
    public static String formatStamp(String seconds, String pattern) {
        try {
            // Long.parseLong rejects decimals, so "1.5" gives "". The seconds are scaled by 1000
            // to milliseconds.
            return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds) * 1000));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Milliseconds, as text (parseTime's result), shown as "yyyy.MM.dd HH:mm". Text that is not a
     * number is returned as it is.
     */
    public static String formatTime(String millis) {
        try {
            return new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(Long.parseLong(millis)));
        } catch (Exception e) {
            return millis;
        }
    }

    /**
     * A duration in seconds as "mm:ss", e.g. "75" gives "01:15". Text that is not a number is
     * returned as it is.
     */
    public static String formatDuration(String seconds) {
        try {
            // Double.parseDouble accepts decimals, which the cast truncates, so "75.9" still gives
            // "01:15". Minutes are not wrapped into hours, so "3725" gives "62:05".
            long s = (long) Double.parseDouble(seconds);
            return String.format("%02d:%02d", s / 60, s % 60);
        } catch (Exception e) {
            return seconds;
        }
    }

    public static String formatUseTime(String seconds) {
        return formatDuration(seconds);
    }

    public static boolean isAfter(String date1, String date2) {
        Date d1 = toDate(date1), d2 = toDate(date2);
        // Gives false when either string fails toDate, so unparsable input never counts as after.
        return d1 != null && d2 != null && d1.after(d2);
    }

    public static boolean isAfter(Date date1, String date2) {
        Date d2 = toDate(date2);
        return d2 != null && date1.after(d2);
    }

    public static boolean isBefore(String date1, String date2) {
        Date d1 = toDate(date1), d2 = toDate(date2);
        return d1 != null && d2 != null && d1.before(d2);
    }

    /**
     * Calendar days from date2 to date1 (date1 - date2), both read as "yyyy-MM-dd"; -10000 when
     * either does not parse, as TeacherUtils.daysBetween.
     */
    public static int daysBetween(String date1, String date2) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            // Rounding rather than truncating keeps whole-day answers when a daylight-saving
            // change makes a day 23 or 25 hours long. For example, 23/24 ≈ 0.96 rounds to 1.
            return (int) Math.round((double) (f.parse(date1).getTime() - f.parse(date2).getTime()) / (1000 * 3600 * 24));
        } catch (Exception e) {
            return -10000;
        }
    }

    public static int getDayDiff(String date1, String date2) {
        return daysBetween(date1, date2);
    }

    public static long getDayOffset(String date1, String date2) {
        return daysBetween(date1, date2);
    }

    /**
     * Returns the day difference itself, not just -1, 0 or 1. Its sign gives the order, and -10000
     * still marks a parse failure.
     */
    public static int compareDate(String date1, String date2) {
        return daysBetween(date1, date2);
    }

    /**
     * "N天" when date1 is N > 0 days after date2, else "".
     */
    public static String daysUntil(String date1, String date2) {
        int days = daysBetween(date1, date2);
        // A parse failure gives -10000, which also falls to "".
        return days > 0 ? days + "天" : "";
    }

    public static SimpleDateFormat getFormat(String pattern) {
        return new SimpleDateFormat(pattern);
    }

    /**
     * Time left from now until end, e.g. "3天5小时"; "" once end has passed or does not parse.
     */
    public static String formatDate(String end, Date now) {
        Date d = toDate(end);
        // The caller supplies now, so the result depends on that value rather than the clock.
        return d == null ? "" : remaining(d.getTime() - now.getTime());
    }

    public static String convertTime(String end, DateFormat format) {
        try {
            // Parses end with the caller's format and measures against the system clock. Any
            // exception, including a null format, gives "".
            return remaining(format.parse(end).getTime() - System.currentTimeMillis());
        } catch (Exception e) {
            return "";
        }
    }

    private static String remaining(long millis) {
        if (millis <= 0) {
            return "";
        }
        // For example, 3 days, 5 hours and 20 minutes is 4640 minutes, so days = 3 and hours = 77
        // % 24 = 5, giving "3天5小时". Minutes are shown only when there is no whole day, and
        // anything under one minute gives "0分钟".
        long minutes = millis / 60000, days = minutes / 1440, hours = minutes / 60 % 24;
        return days > 0 ? days + "天" + hours + "小时" : hours > 0 ? hours + "小时" + minutes % 60 + "分钟" : minutes % 60 + "分钟";
    }
}
