package com.draviria.android.feature.search.travelparams.api

import com.draviria.android.shared.utils.extension.getLocalMillis
import com.draviria.android.shared.utils.extension.withTimeAtStartOfDay
import org.joda.time.LocalDateTime
import java.io.Serializable
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil
import kotlinx.datetime.plus

/**
 * When a sector departs (or returns): not set, any time, a date or a range of dates, or a length of
 * stay ([tts], in days). A status carries dates or a length of stay, never both.
 */
data class TravelStatus(
    val type: StatusType,
    val dates: DateRange?,
    val tts: Pair<Int, Int>?,
) : Serializable {

    constructor(dates: DateRange) : this(
        if (dates.isSpecific) StatusType.SPECIFIC else StatusType.RANGE,
        dates,
        null,
    )

    init {
        require(tts == null || dates == null) { "tts and dates are not null. Only one of them can be set" }
    }

    val isDateRange: Boolean get() = type == StatusType.RANGE
    val isExactDate: Boolean get() = type == StatusType.SPECIFIC
    val isDate: Boolean get() = type == StatusType.SPECIFIC || type == StatusType.RANGE
    val isNotDate: Boolean get() = !isDate
    val isTts: Boolean get() = type == StatusType.TIME_TO_STAY
    val isTtsOrAnytime: Boolean get() = type == StatusType.TIME_TO_STAY || type == StatusType.ANYTIME
    val isAnytime: Boolean get() = type == StatusType.ANYTIME
    val isNotSet: Boolean get() = type == StatusType.NOT_SET

    /** 0 when there are no dates. */
    val firstDate: Long get() = dates?.firstDate ?: 0L
    val lastDate: Long get() = dates?.lastDate ?: 0L
    val firstDateOrNull: Long? get() = dates?.firstDate
    val lastDateOrNull: Long? get() = dates?.lastDate

    /** Whole days between first and last date, e.g. 1 May to 8 May gives 7; 0 unless a range. */
    val interval: Int get() = dates?.takeIf { isDateRange }?.let { it.firstDateKotlin.daysUntil(it.lastDateKotlin) } ?: 0

    val timeOfStayFrom: Int get() = tts?.first ?: 0
    val timeOfStayTo: Int get() = tts?.second ?: 0

    /** Collapses to a single day on the first date. */
    fun toExactDateStatus(): TravelStatus = date(firstDate)

    fun toDateRangeStatus(): TravelStatus = date(firstDate, lastDate)

    /** Statuses without dates never count as past. */
    fun isPastDate(now: Long): Boolean = dates?.let { it.firstDate < now } ?: false

    enum class StatusType { NOT_SET, SPECIFIC, RANGE, TIME_TO_STAY, ANYTIME }

    companion object {
        const val DEFAULT_TIME_OF_STAY_MAX = 7
        const val DEFAULT_TIME_OF_STAY_MIN = 3
        private const val NOMAD_STOPOVER_TIME_OF_STAY_MAX = 5
        private const val NOMAD_STOPOVER_TIME_OF_STAY_MIN = 3
        const val SEVEN_DAYS = 7

        fun date(dateRange: DateRange): TravelStatus =
            TravelStatus(if (dateRange.isSpecific) StatusType.SPECIFIC else StatusType.RANGE, dateRange, null)

        fun date(time: Long): TravelStatus = TravelStatus(StatusType.SPECIFIC, DateRange(time, time), null)

        /** Equal ends give SPECIFIC. */
        fun date(from: Long, to: Long): TravelStatus = date(DateRange(from, to))

        fun date(date: LocalDate): TravelStatus = date(date.localMillis())

        fun date(from: LocalDate, to: LocalDate): TravelStatus = date(from.localMillis(), to.localMillis())

        fun timeOfStay(min: Int, max: Int): TravelStatus = TravelStatus(StatusType.TIME_TO_STAY, null, Pair(min, max))

        fun anytime(): TravelStatus = TravelStatus(StatusType.ANYTIME, null, null)

        fun notSet(): TravelStatus = TravelStatus(StatusType.NOT_SET, null, null)

        fun defaultTimeOfStay(): TravelStatus = timeOfStay(DEFAULT_TIME_OF_STAY_MIN, DEFAULT_TIME_OF_STAY_MAX)

        fun defaultNomadStopoverTimeOfStay(): TravelStatus =
            timeOfStay(NOMAD_STOPOVER_TIME_OF_STAY_MIN, NOMAD_STOPOVER_TIME_OF_STAY_MAX)

        /** From the start of now's day to the same instant one month later. */
        fun defaultDateRange(now: LocalDateTime): TravelStatus {
            val start = now.withTimeAtStartOfDay()
            return date(start.getLocalMillis(), start.plusMonths(1).getLocalMillis())
        }

        fun defaultDateRangePlusSevenDays(now: LocalDateTime): TravelStatus {
            val start = now.withTimeAtStartOfDay()
            return date(start.getLocalMillis(), start.plusDays(SEVEN_DAYS).getLocalMillis())
        }

        fun defaultDateRange(today: LocalDate): TravelStatus =
            date(today, today.plus(DatePeriod(months = 1)))

        fun defaultDateRangePlusSevenDays(today: LocalDate): TravelStatus =
            date(today, today.plus(DatePeriod(days = SEVEN_DAYS)))

        /**
         * Clamps both ends up to now: range 1–5 with now 3 becomes 3–5, 1–2 becomes 3–3 (SPECIFIC).
         * Statuses without dates are returned unchanged.
         */
        fun shiftDateFromPast(now: Long, travelStatus: TravelStatus): TravelStatus =
            travelStatus.dates?.let {
                date(maxOf(it.firstDate, now), maxOf(it.lastDate, now))
            } ?: travelStatus
    }
}
