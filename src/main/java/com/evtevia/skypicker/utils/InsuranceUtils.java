/*
 * A departure is time-eligible only when TimeUtils.getHours of the remaining gap exceeds 48;
 * exactly 48 is not.
 */
package com.evtevia.skypicker.utils;

public class InsuranceUtils {

    public static boolean isTimeEligible(long currentTime, long departureTime) {
        return 48.0F < TimeUtils.getHours(departureTime - currentTime);
    }
}
