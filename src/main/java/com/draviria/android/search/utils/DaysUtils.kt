/*
 * Orders the seven Joda day-of-week constants so the list starts on the week's first day for the
 * default locale. The first day is read from java.util.Calendar, whose day numbering differs from
 * Joda's (Calendar.SUNDAY is 1, Joda SUNDAY is 7). The result is built from Joda constants.
 */
package com.draviria.android.search.utils

import java.util.Calendar

import org.joda.time.DateTimeConstants.FRIDAY
import org.joda.time.DateTimeConstants.MONDAY
import org.joda.time.DateTimeConstants.SATURDAY
import org.joda.time.DateTimeConstants.SUNDAY
import org.joda.time.DateTimeConstants.THURSDAY
import org.joda.time.DateTimeConstants.TUESDAY
import org.joda.time.DateTimeConstants.WEDNESDAY

object DaysUtils {

    // The week start comes from Calendar, the returned days are Joda day constants.
    fun generateDaysOfWeek(): List<Int> {
        val firstDayOfWeek = Calendar.getInstance().firstDayOfWeek
        val businessDays = listOf(MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY)

        // Example: with a Sunday-first locale the result is [7, 1, 2, 3, 4, 5, 6] in Joda values.
        // Monday-first and any other start fall to the last branch.
        return when (firstDayOfWeek) {
            Calendar.SUNDAY -> mutableListOf<Int>().apply {
                add(SUNDAY)
                addAll(businessDays)
                add(SATURDAY)
            }
            Calendar.SATURDAY -> mutableListOf<Int>().apply {
                add(SATURDAY)
                add(SUNDAY)
                addAll(businessDays)
            }
            else -> mutableListOf<Int>().apply {
                // Monday-first order: [1, 2, 3, 4, 5, 6, 7].
                addAll(businessDays)
                add(SATURDAY)
                add(SUNDAY)
            }
        }
    }
}
