/*
 * Converts times counted in seconds into display strings. timeStampToString formats a Unix time
 * with a caller-given pattern. formatSeconds renders a duration as mm:ss or hh:mm:ss, and
 * changeSeconds supplies the minute and second parts.
 */
package com.quarovex.sdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LiveBlogDTUtils {

    /**
     * Returns "" when time is 0 and also when formatting throws, for example on an invalid
     * pattern. The date uses the default time zone and US locale names.
     */
    public static String timeStampToString(long time, String timeFormat) {
        if (time == 0) {
            return "";
        }

        // Input is in seconds while Date takes milliseconds, so 1 becomes 1000.
        time *= 1000;
        String timeString;
        try {
            Date date = new Date(time);
            SimpleDateFormat format = new SimpleDateFormat(timeFormat, Locale.US);
            timeString = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            timeString = "";
        }
        return timeString;
    }

    /**
     * 3725 gives "01:02:05" and 125 gives "02:05". Hours are not capped, so 360000 gives
     * "100:00:00".
     */
    public static String formatSeconds(long playTimeSeconds) {
        StringBuffer timeStr = new StringBuffer();
        if (playTimeSeconds >= 3600) {
            long hour = playTimeSeconds / 3600;
            timeStr.append((hour < 10 ? "0" + hour : "" + hour) + ":");

            int minute = (int) (playTimeSeconds % 3600 / 60);
            changeSeconds(playTimeSeconds, minute, timeStr);
        } else {
            int minute = (int) (playTimeSeconds % 3600 / 60);
            changeSeconds(playTimeSeconds, minute, timeStr);
        }

        return timeStr.toString();
    }

    private static void changeSeconds(long playTimeSeconds, int minute, StringBuffer timeStr) {
        StringBuilder m = new StringBuilder();
        if (minute < 10) {
            m.append("0");
        } else {
            m.append("");
        }

        timeStr.append(m.append(minute).append(":").toString());

        // Seconds within the minute: 3725 % 3600 % 60 = 5, padded to "05".
        int second = (int) (playTimeSeconds % 3600 % 60);
        StringBuilder s = new StringBuilder();
        if (second < 10) {
            s.append("0");
        } else {
            s.append("");
        }

        timeStr.append(s.append(second).toString());
    }

    public static String currentTimestamp() {
        return Long.toString(System.currentTimeMillis() / 1000);
    }
}
