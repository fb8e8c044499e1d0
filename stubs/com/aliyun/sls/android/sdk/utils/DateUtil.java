package com.aliyun.sls.android.sdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stand-in for the Aliyun SLS Android SDK (not served by the registry): RFC 822 dates, and the clock
 * corrected by the server's time.
 */
public class DateUtil {
    private static volatile long offset;

    private static SimpleDateFormat rfc822() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    public static Date parseRfc822Date(String date) throws ParseException {
        return rfc822().parse(date);
    }

    public static String formatRfc822Date(Date date) {
        return rfc822().format(date);
    }

    public static void setCurrentServerTime(long serverTime) {
        offset = serverTime - System.currentTimeMillis();
    }

    public static long currentFixedSkewedTimeInMillis() {
        return System.currentTimeMillis() + offset;
    }
}
