package app.garberen.qd.com.newindustry.moudle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time text helpers. The server sends times as "/Date(milliseconds)/", callers pass the digits.
 * Pickers write days as "yyyy-MM-dd" (dateToStrLong) and hours as "yyyy-MM-dd HH:mm" (dateToMin);
 * the parsing methods read either form, and any longer server form starting with one of them.
 */
public class getStrTime {
    private static final String DAY = "yyyy-MM-dd";
    private static final String MINUTE = "yyyy-MM-dd HH:mm";
    private static final long HOUR_MS = 60L * 60 * 1000;

    /**
     * Milliseconds since 1970 as "yyyy-MM-dd HH:mm".
     */
    public static String getStrTime(String milliseconds) {
        return new SimpleDateFormat(MINUTE, Locale.CHINA).format(new Date(Long.parseLong(milliseconds.trim())));
    }

    /**
     * Milliseconds since 1970 as "yyyyMMddHHmmss", the time part of an order number.
     */
    public static String C2time(String milliseconds) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(Long.parseLong(milliseconds.trim())));
    }

    public static String dateToStrLong(Date date) {
        return new SimpleDateFormat(DAY, Locale.CHINA).format(date);
    }

    public static String dateToMin(Date date) {
        return new SimpleDateFormat(MINUTE, Locale.CHINA).format(date);
    }

    /**
     * Reads "yyyy-MM-dd HH:mm" (seconds after it are ignored) or a bare "yyyy-MM-dd".
     */
    private static Date parse(String text) throws ParseException {
        String value = text.trim().replace('T', ' ').replace('/', '-');
        if (value.length() > DAY.length()) {
            return new SimpleDateFormat(MINUTE, Locale.CHINA).parse(value);
        }
        return new SimpleDateFormat(DAY, Locale.CHINA).parse(value);
    }

    /**
     * True when the day end is after the day start.
     */
    public static boolean dateTocompare(String start, String end) throws ParseException {
        return parse(end).after(parse(start));
    }

    /**
     * True when the minute end is after the minute start.
     */
    public static boolean dateTocompareMin(String start, String end) throws ParseException {
        return parse(end).after(parse(start));
    }

    public static Calendar string2Calendar(String text) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(text));
        return calendar;
    }

    /**
     * The span from start to end as "days,hours": whole days and whole hours, each counted over
     * the full span (26 hours give "1,26").
     */
    public static String getTimeExpend(String start, String end) throws ParseException {
        long span = parse(end).getTime() - parse(start).getTime();
        return (span / (24 * HOUR_MS)) + "," + (span / HOUR_MS);
    }

    /**
     * Same "days,hours" span for day texts, or a minute text against a day text.
     */
    public static String getDayExpend(String start, String end) throws ParseException {
        return getTimeExpend(start, end);
    }
}
