/*
 * Argument guards that return the checked value, so a call can wrap an expression inline; a failed
 * check throws IllegalArgumentException.
 */
package com.evtevia.skypicker.utils;

public class KiwiAssert {

    public static <T> T notNull(T object) {
        return notNull(object, "Extras must not be null.");
    }

    public static <T> T notNull(T object, String errorMessage) {
        if (object == null) {
            throw new IllegalArgumentException(errorMessage);
        }

        return object;
    }

    public static String notEmpty(String string) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("Extras must not be null or empty.");
        }

        return string;
    }

    /**
     * Both bounds are inclusive: inRange(1, 5, 5) returns 5, while inRange(1, 5, 6) throws.
     */
    public static int inRange(int min, int max, int value) {
        if (value < min || value > max) {
            throw new IllegalArgumentException(String.format("Value %d is not in range [%d, %d].", value, min, max));
        }

        return value;
    }
}
