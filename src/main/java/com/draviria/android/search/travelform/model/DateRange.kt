/*
 * Holds an inclusive span between two Long timestamps, rejecting any pair whose start lies after
 * its end, and marks the span specific when both ends are equal. The companion builds default
 * spans from the current day or from a given date, and merges two spans endpoint by endpoint.
 * Every path, including the secondary constructor and JSON reading, goes through the primary
 * constructor, so the order check always runs.
 */
package com.draviria.android.search.travelform.model

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass
import com.evtevia.skypicker.extension.millis
import com.evtevia.skypicker.extension.toIntervalInUtc
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.extension.withTimeAtStartOfDay
import org.joda.time.Interval
import org.joda.time.LocalDateTime
import kotlin.math.max
import kotlin.math.min

@JsonClass(generateAdapter = true)
data class DateRange(
    val firstDate: Long,
    val lastDate: Long
) : JsonObject() {

    constructor(specificDate: Long) : this(specificDate, specificDate)

    val isSpecific: Boolean

    /**
     * Equal ends are allowed and give a specific range; only a reversed pair throws
     * IllegalArgumentException.
     */
    init {
        firstDate.let {
            if (it > lastDate) {
                throw IllegalArgumentException(String.format("firstDate: %d is bigger then lastDate: %d", it, lastDate))
            }
        }

        isSpecific = firstDate == lastDate
    }

    /**
     * This and contains both treat the two ends as inclusive and give the same answer for any
     * timestamp.
     */
    fun isInRange(timestamp: Long): Boolean = timestamp >= firstDate && timestamp <= lastDate

    fun contains(timestamp: Long) = timestamp in firstDate..lastDate

    fun toLocalDateTime() = firstDate.toLocalDateTime()


    fun toIntervalInUtc() = (firstDate to lastDate).toIntervalInUtc()

    companion object {

        /**
         * Creates a single-day date range for today
         */
        fun newDefaultInstanceToday(): DateRange {
            val today = LocalDateTime.now().withTimeAtStartOfDay()
            return DateRange(today.millis, today.millis)
        }

        /**
         * Creates a date range of 3 days starting 3 days after the date provided
         */
        fun newDefaultInstanceMultiCity(date: Long): DateRange {
            val initDate = date.toLocalDateTime().withTimeAtStartOfDay().plusDays(3)

            return DateRange(initDate.millis, initDate.plusDays(3).millis)
        }

        // Merging endpoint by endpoint always keeps start no later than end: min of [10, 20] and
        // [5, 30] gives [5, 20], max gives [10, 30], and a null second range returns the first one
        // unchanged.
        fun min(modifiedDateRange: DateRange, range: DateRange?): DateRange {
            return modifiedDateRange.sort(range) { s: Long, v: Long -> min(s, v) }
        }

        fun max(modifiedDateRange: DateRange, range: DateRange?): DateRange {
            return modifiedDateRange.sort(range) { s: Long, v: Long -> max(s, v) }
        }

        private fun DateRange.sort(range: DateRange?, block: (Long, Long) -> Long): DateRange {
            return if (range != null) {
                DateRange(block(firstDate, range.firstDate), block(lastDate, range.lastDate))
            } else {
                this
            }
        }
    }
}
