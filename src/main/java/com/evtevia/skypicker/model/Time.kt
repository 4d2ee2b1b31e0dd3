/*
 * A time of day made of hours and minutes, with value equality. The constructor does no range
 * checking.
 */
package com.evtevia.skypicker.model

class Time(val hours: Int, val minutes: Int) {

    companion object {

        fun getDayStart() = Time(0, 0)

        /**
         * Minute precision, so the end of the day is 23:59 rather than 24:00.
         */
        fun getDayEnd() = Time(23, 59)
    }

    // region overridden methods

    override fun equals(other: Any?): Boolean = this === other || (other is Time && hours == other.hours &&
        minutes == other.minutes)

    /**
     * Consistent with equals. For example, Time(1, 2) hashes to 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = hours
        result = 31 * result + minutes
        return result
    }

    override fun toString(): String {
        return "Time(hours=$hours, minutes=$minutes)"
    }

    // endregion
}
