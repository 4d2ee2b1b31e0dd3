/*
 * A window between a minimal and a maximal Time, with value equality. By default it covers the
 * whole day, 0:00 to 23:59. There is no check that minimalTime is not after maximalTime.
 */
package com.evtevia.skypicker.model

class TimeRestriction(
    val minimalTime: Time = Time.getDayStart(),
    val maximalTime: Time = Time.getDayEnd()
) {

    // region overridden methods

    override fun toString(): String {
        return "TimeRestriction(minimalTime=$minimalTime, maximalTime=$maximalTime)"
    }

    /**
     * Compares through Time.equals, so two default-built restrictions are equal even though they
     * hold different Time instances.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is TimeRestriction && minimalTime == other.minimalTime &&
            maximalTime == other.maximalTime)

    override fun hashCode(): Int {
        var result = minimalTime.hashCode()
        result = 31 * result + maximalTime.hashCode()
        return result
    }

    // endregion
}
