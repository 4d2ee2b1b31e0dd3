/*
 * Models the travel-date choice as one immutable value: a type plus either a date range or a (min,
 * max) time-of-stay pair. Companion factories pick the type from the data. For example, date(from,
 * to) gives SPECIFIC when from == to and RANGE otherwise. The type flags are fixed at
 * construction, while the date and stay getters fall back to 0 when the matching part is absent.
 */
package com.draviria.android.search.travelform.model

import com.draviria.android.architecture.model.PersistentData
import com.squareup.moshi.JsonClass
import com.evtevia.skypicker.extension.millis
import com.evtevia.skypicker.extension.toLocalDate
import com.evtevia.skypicker.extension.withTimeAtStartOfDay
import org.joda.time.Days
import org.joda.time.LocalDateTime

/**
 * Date and TimeOfStay is not available at the same time so it is safe to store these values in one class
 */
@JsonClass(generateAdapter = true)
data class TravelStatus(
    val type: StatusType,
    val dates: DateRange?,
    val tts: Pair<Int, Int>?
) : PersistentData() {

    private constructor(type: StatusType): this(type, null, null)

    /**
     * Uses the same type choice as the companion date(DateRange): SPECIFIC when the range is
     * specific, otherwise RANGE.
     */
    constructor(dates: DateRange): this(if(dates.isSpecific) StatusType.SPECIFIC else StatusType.RANGE, dates, null)

    /**
     * Rejects having both parts set; having neither is allowed, as with ANYTIME and NOT_SET.
     */
    init {
        if (tts != null && dates != null) {
            throw IllegalArgumentException("tts and dates are not null. Only one of them can be set")
        }
    }

    val isDateRange: Boolean = type == StatusType.RANGE
    /**
     * True for both SPECIFIC and RANGE, so a range also counts as a date.
     */
    val isDate: Boolean = type == StatusType.SPECIFIC || type == StatusType.RANGE
    val isNotDate: Boolean = !isDate
    val isTts: Boolean = type == StatusType.TIME_TO_STAY
    val isTtsOrAnytime: Boolean = type == StatusType.TIME_TO_STAY || type == StatusType.ANYTIME
    val isAnytime: Boolean = type == StatusType.ANYTIME
    val isNotSet: Boolean = type == StatusType.NOT_SET

    val firstDateOrNull: Long? get() = dates?.firstDate

    val firstDate: Long get() = dates?.firstDate ?: 0L

    val lastDateOrNull: Long? get() = dates?.lastDate

    val lastDate: Long get() = dates?.lastDate ?: 0L

    /**
     * Gives whole days between the two dates taken as local dates, and only for RANGE. For
     * example, ends a week apart give 7, and every other type gives 0.
     */
    val interval: Int
        get() = if (isDateRange) {
            Days.daysBetween(firstDate.toLocalDate(), lastDate.toLocalDate()).days
        } else {
            0
        }

    val timeOfStayFrom: Int get() = tts?.first ?: 0

    val timeOfStayTo: Int get() = tts?.second ?: 0

    /**
     * Rebuilds as SPECIFIC on firstDate; with no dates this falls back to 0L.
     */
    fun toExactDateStatus(): TravelStatus = date(firstDate)

    fun toDateRangeStatus(): TravelStatus = date(firstDate, lastDate)

    /**
     * False when there are no dates; otherwise it compares only firstDate with now.
     */
    fun isPastDate(now: Long): Boolean = dates?.let { it.firstDate < now } ?: false

    enum class StatusType { NOT_SET, SPECIFIC, RANGE, TIME_TO_STAY, ANYTIME, }

    companion object {
        const val DEFAULT_TIME_OF_STAY_MAX = 7
        const val DEFAULT_TIME_OF_STAY_MIN = 3
        private const val NOMAD_STOPOVER_TIME_OF_STAY_MAX = 5
        private const val NOMAD_STOPOVER_TIME_OF_STAY_MIN = 3
        const val SEVEN_DAYS = 7

        fun date(dateRange: DateRange): TravelStatus = TravelStatus(
            if (dateRange.isSpecific) StatusType.SPECIFIC else StatusType.RANGE, dateRange, null)

        fun date(time: Long): TravelStatus = TravelStatus(StatusType.SPECIFIC, DateRange(time, time), null)

        fun date(from: Long, to: Long): TravelStatus = TravelStatus(
            if (from == to) StatusType.SPECIFIC else StatusType.RANGE, DateRange(from, to), null)

        fun exactDate(dateRange: DateRange): TravelStatus =
            TravelStatus(StatusType.SPECIFIC, dateRange, null)

        fun dateRange(dateRange: DateRange): TravelStatus =
            TravelStatus(StatusType.RANGE, dateRange, null)

        fun timeOfStay(min: Int, max: Int): TravelStatus =
            TravelStatus(StatusType.TIME_TO_STAY, null, Pair(min, max))

        fun anytime(): TravelStatus = TravelStatus(StatusType.ANYTIME)

        fun notSet(): TravelStatus = TravelStatus(StatusType.NOT_SET)

        fun defaultTimeOfStay(): TravelStatus {
            return timeOfStay(DEFAULT_TIME_OF_STAY_MIN, DEFAULT_TIME_OF_STAY_MAX)
        }

        fun defaultNomadStopoverTimeOfStay(): TravelStatus {
            return timeOfStay(NOMAD_STOPOVER_TIME_OF_STAY_MIN, NOMAD_STOPOVER_TIME_OF_STAY_MAX)
        }

        /**
         * Runs from the start of now's day to exactly one month later, so date() yields RANGE.
         */
        fun defaultDateRange(now: LocalDateTime): TravelStatus {
            val start = now.withTimeAtStartOfDay()
            val end = start.plusMonths(1)
            return date(start.millis, end.millis)
        }

        fun defaultDateRangePlusSevenDays(now: LocalDateTime): TravelStatus {
            val start = now.withTimeAtStartOfDay()
            val end = start.plusDays(SEVEN_DAYS)
            return date(start.millis, end.millis)
        }

        /**
         * Clamps both ends so neither is earlier than now and leaves statuses without dates
         * unchanged. For example, with now 10, the range 5..20 becomes 10..20. The range 5..8
         * becomes 10..10, which date() turns into SPECIFIC.
         */
        fun shiftDateFromPast(now: Long, travelStatus: TravelStatus): TravelStatus {
            return travelStatus.dates?.let {
                val firstDate = if (it.firstDate < now) now else it.firstDate
                val lastDate = if (it.lastDate >= now) it.lastDate else now
                date(firstDate, lastDate)} ?: travelStatus
        }
    }
}
