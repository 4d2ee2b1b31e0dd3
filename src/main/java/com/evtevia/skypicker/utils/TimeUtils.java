/*
 * Millisecond time arithmetic: transport times held in seconds are scaled to milliseconds and then
 * shifted forward or back by a count of minutes, hours, days, weeks or months. The fixed units use
 * constant multipliers, while months take their length from the current date via Joda-Time. The
 * Utc helpers just pass getTimeUtc's result to getTimePlus or getTimeMinus.
 */
package com.evtevia.skypicker.utils;

import com.evtevia.skypicker.extension.JodaTimeExtensionsKt;
import com.evtevia.skypicker.realm.RDepartureArrival;

import org.joda.time.LocalDateTime;

import timber.log.Timber;

public class TimeUtils {

    public enum TimeSpanType {
        MINUTES, HOURS, DAYS, WEEKS, MONTHS
    }

    public static long getTimeUtc(RDepartureArrival transport) {
        // The stored time is in seconds, and the long literal scales it to milliseconds, e.g. 90
        // becomes 90,000.
        return transport.getTimeUtc() * 1000L;
    }

    public static long getTimePlus(TimeSpanType type, int amount, long time) {
        long prediction = 0;

        // Each fixed unit multiplies amount by its length in milliseconds using long literals, so
        // the product is computed as long; e.g. DAYS with amount 3 adds 259,200,000.
        switch (type) {
            case MINUTES:
                prediction = time + amount * 60L * 1000L;
                break;

            case HOURS:
                prediction = time + amount * 60L * 60L * 1000L;
                break;

            case DAYS:
                prediction = time + amount * 24L * 60L * 60L * 1000L;
                break;

            case WEEKS:
                prediction = time + amount * 7L * 24L * 60L * 60L * 1000L;
                break;

            case MONTHS:
                // Month length is measured from now, not from time: the gap between now and now
                // plus amount months is added, so one month counted from a date in a 30-day month
                // adds 30 days of milliseconds.
                final LocalDateTime now = LocalDateTime.now();
                prediction = time + JodaTimeExtensionsKt.getMillis(now.plusMonths(amount)) - JodaTimeExtensionsKt.getMillis(now);
                break;

            default:
                Timber.e("Unknown TimeSpanType: " + type);
                break;
        }

        return prediction;
    }

    public static long getTimeUtcPlus(TimeSpanType type, int amount, RDepartureArrival transport) {
        final long time = getTimeUtc(transport);

        return getTimePlus(type, amount, time);
    }

    public static long getTimeMinus(TimeSpanType type, int amount, long time) {
        long prediction = 0;

        switch (type) {
            case MINUTES:
                prediction = time - amount * 60L * 1000L;
                break;

            case HOURS:
                prediction = time - amount * 60L * 60L * 1000L;
                break;

            case DAYS:
                prediction = time - amount * 24L * 60L * 60L * 1000L;
                break;

            case WEEKS:
                prediction = time - amount * 7L * 24L * 60L * 60L * 1000L;
                break;

            case MONTHS:
                // This works the same way in reverse: the gap between now and now minus amount
                // months is subtracted from time.
                final LocalDateTime now = LocalDateTime.now();
                final LocalDateTime minusMonths = now.minusMonths(amount);
                prediction = time - (JodaTimeExtensionsKt.getMillis(now) - JodaTimeExtensionsKt.getMillis(minusMonths));
                break;

            default:
                Timber.e("Unknown TimeSpanType: " + type);
                break;
        }

        return prediction;
    }

    public static long getTimeUtcMinus(TimeSpanType type, int amount, RDepartureArrival transport) {
        final long time = getTimeUtc(transport);

        return getTimeMinus(type, amount, time);
    }

    public static int elapsedTimeSince(long timeMillis) {
        final long now = System.currentTimeMillis();

        // The difference is in milliseconds and is narrowed to int.
        return (int) (now - timeMillis);
    }

    public static float getHours(long millis) {
        // Uses float division, e.g. 5,400,000 ms gives 1.5 hours.
        final float seconds = millis / 1000.f;
        final float minutes = seconds / 60;
        return minutes / 60;
    }

    public static long convertDaysToMillis(int days) {
        // The 1000L literal makes the multiplication long, e.g. 2 days gives 172,800,000.
        return days * 1000L * 60 * 60 * 24;
    }
}
