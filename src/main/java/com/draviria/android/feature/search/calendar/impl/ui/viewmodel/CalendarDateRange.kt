/*
 * Models an inclusive span of calendar days as two Joda LocalDates and lets two spans be merged.
 * min and max compare matching boundaries through their millisecond values and build a new range
 * from the chosen start and end.
 */
package com.draviria.android.feature.search.calendar.impl.ui.viewmodel

import com.evtevia.skypicker.extension.millis
import com.draviria.android.shared.utils.extension.toLocalDate

import org.joda.time.LocalDate

data class CalendarDateRange(
    val firstDate: LocalDate,
    val lastDate: LocalDate
) {

    constructor(specificDate: LocalDate) : this(specificDate, specificDate)

    /**
     * Both ends count, so a one-day range contains its own date.
     */
    fun contains(date: LocalDate) = date >= firstDate && date <= lastDate

    companion object {

        /**
         * Picks the earlier start and the earlier end. For example, modified 10..12 with related
         * 8..15 gives 8..12, and max on the same input gives 10..15.
         */
        fun min(modifiedDateRange: CalendarDateRange, relatedDateRange: CalendarDateRange?) =
            sort(modifiedDateRange, relatedDateRange) { a, b -> minOf(a, b) }

        fun max(modifiedDateRange: CalendarDateRange, relatedDateRange: CalendarDateRange?) =
            sort(modifiedDateRange, relatedDateRange) { a, b -> maxOf(a, b) }

        // Combines both ranges boundary by boundary; without a related range the modified one is kept.
        private fun sort(
            modifiedDateRange: CalendarDateRange,
            relatedDateRange: CalendarDateRange?,
            comparator: (Long, Long) -> Long
        ) =
            if (relatedDateRange != null) {
                CalendarDateRange(
                    comparator(
                        modifiedDateRange.firstDate.millis,
                        relatedDateRange.firstDate.millis
                    ).toLocalDate(),
                    comparator(
                        modifiedDateRange.lastDate.millis,
                        relatedDateRange.lastDate.millis
                    ).toLocalDate()
                )
            } else {
                modifiedDateRange
            }
    }
}
