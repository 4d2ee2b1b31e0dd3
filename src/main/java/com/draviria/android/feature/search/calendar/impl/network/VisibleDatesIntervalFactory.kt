/*
 * Works out which span of days a search calendar shows for one sector, depending on whether the
 * departure and return are set as dates, as a length of stay, or left open. getInterval first
 * reduces the sector's TravelStatus values to private sealed statuses. It then picks a builder:
 * createFuture looks forward from the departure, createPast looks back from the return toward the
 * present, and createTimeOfStay spans two weeks before to six weeks after a date. When both ends
 * are dates, the open section decides which builder runs. Times come from the system clock and
 * default zone, so results shift with the current moment.
 */
package com.draviria.android.feature.search.calendar.impl.network

import com.draviria.android.feature.search.calendar.api.CalendarSectionType
import com.draviria.android.feature.search.travelparams.api.DateRange
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.shared.utils.extension.toLocalDateTime
import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.LocalDateTime

class VisibleDatesIntervalFactory {

    /**
     * Returns null only when both departure and return are open; every other combination yields an
     * Interval.
     */
    fun getInterval(
        sector: TravelParamsSector,
        sectionType: CalendarSectionType,
    ): Interval? {
        val departure = departureStatus(sector.departureStatus)
        val returnDate = returnStatus(sector.returnStatus)
        val selection = sectionType.getSelection()

        return when (departure) {
            is DepartureStatus.Anytime ->
                when (returnDate) {
                    is ReturnStatus.Anytime -> getEmpty()
                    is ReturnStatus.Date -> createPast(
                        departureDate = departure.getDepartureDate(),
                        desiredDate = returnDate.dateRange.lastDate.toLocalDateTime(),
                    )
                    is ReturnStatus.TimeOfStay -> {
                        // With no departure date but a stay length, the window is anchored on the
                        // current moment rather than on any sector date.
                        val today = LocalDateTime.now()
                        createTimeOfStay(desiredDate = today)
                    }
                }
            is DepartureStatus.Date ->
                when (returnDate) {
                    is ReturnStatus.Anytime -> createFuture(
                        desiredDate = departure.dateRange.firstDate.toLocalDateTime(),
                        returnDate = getReturnDate(returnDate),
                    )
                    is ReturnStatus.Date ->
                        when (selection) {
                            // When picking the return, the window starts at the departure's last
                            // day, or the day after it, so that returns before the departure stay
                            // out of view.
                            Selection.RETURN -> createFuture(
                                desiredDate = departure.dateRange.lastDate.toLocalDateTime(),
                                returnDate = getReturnDate(returnDate),
                            )
                            // When picking the departure, the window ends at the return's first
                            // day, or the day before it, and reaches back at most two months.
                            Selection.DEPARTURE -> createPast(
                                departureDate = departure.getDepartureDate(),
                                desiredDate = returnDate.dateRange.firstDate.toLocalDateTime(),
                            )
                        }
                    is ReturnStatus.TimeOfStay -> createTimeOfStay(
                        desiredDate = departure.dateRange.lastDate.toLocalDateTime(),
                    )
                }

        }
    }

    /**
     * Any section type other than RETURN counts as a departure selection.
     */
    private fun CalendarSectionType.getSelection(): Selection {
        return when (this) {
            CalendarSectionType.RETURN -> Selection.RETURN
            else -> Selection.DEPARTURE
        }
    }

    private fun DepartureStatus.getDepartureDate(): LocalDateTime? {
        return (this as? DepartureStatus.Date)?.dateRange?.lastDate?.toLocalDateTime()
    }

    private fun getReturnDate(returnStatus: ReturnStatus): LocalDateTime? {
        return (returnStatus as? ReturnStatus.Date)?.dateRange?.firstDate?.toLocalDateTime()
    }

    private fun createFuture(
        desiredDate: LocalDateTime,
        returnDate: LocalDateTime?,
    ): Interval {
        // A same-day or missing return keeps the desired day; otherwise the window starts the next
        // day. For example, a departure ending on the 10th and a return starting on the 20th give
        // the 11th at midnight to the same time two months later.
        val singleDayDeparture = returnDate == desiredDate || returnDate == null

        val from = if (singleDayDeparture) {
            desiredDate.toDateTime().withTimeAtStartOfDay()
        } else {
            desiredDate.toDateTime().withTimeAtStartOfDay().plusDays(1)
        }
        val to = from.plusMonths(2).toDateTime()
        return Interval(from, to)
    }

    private fun createPast(
        departureDate: LocalDateTime?,
        desiredDate: LocalDateTime,
    ): Interval {
        // Only calendar days are compared, so times are ignored, and a missing departure counts as
        // a single-day trip.
        val singleDayTrip = departureDate == null || departureDate.toLocalDate() == desiredDate.toLocalDate()
        val to = if (singleDayTrip) {
            desiredDate.toDateTime()
        } else {
            desiredDate.toDateTime().minusDays(1)
        }

        val currentTime = DateTime.now()
        val twoMonthsBefore = to.minusMonths(2)
        // The start is clamped so that it never falls before the start of today.
        val from = maxOf(twoMonthsBefore, currentTime).toDateTime().withTimeAtStartOfDay()

        return Interval(from, to)
    }

    private fun createTimeOfStay(desiredDate: LocalDateTime): Interval {
        val currentTime = LocalDateTime.now()
        val twoWeeksBefore = desiredDate.minusWeeks(2)
        // With a desired day three weeks ahead, check-in opens at the start of the day one week
        // from now and check-out is nine weeks from now.
        val checkIn = maxOf(twoWeeksBefore, currentTime).toDateTime().withTimeAtStartOfDay()
        val checkOut = desiredDate.plusWeeks(6).toDateTime()

        return Interval(checkIn, checkOut)
    }

    /**
     * A departure counts as a date only when isDate holds and dates is non-null; anything else is
     * Anytime.
     */
    private fun departureStatus(travelStatus: TravelStatus): DepartureStatus {
        val dates = travelStatus.dates
        return when {
            dates == null -> DepartureStatus.Anytime
            travelStatus.isDate -> DepartureStatus.Date(dates)
            else -> DepartureStatus.Anytime
        }
    }

    private fun returnStatus(travelStatus: TravelStatus?): ReturnStatus {
        return when {
            travelStatus == null -> ReturnStatus.Anytime
            else -> {
                val tts = travelStatus.tts
                val dates = travelStatus.dates

                when {
                    // isTts is checked before isDate, and a flag without its matching payload
                    // falls back to Anytime.
                    travelStatus.isTts -> tts?.let { ReturnStatus.TimeOfStay(it) } ?: ReturnStatus.Anytime
                    travelStatus.isDate -> dates?.let { ReturnStatus.Date(it) } ?: ReturnStatus.Anytime
                    else -> ReturnStatus.Anytime
                }
            }
        }
    }

    private enum class Selection {
        RETURN,
        DEPARTURE,
    }

    private sealed interface DepartureStatus {
        object Anytime : DepartureStatus
        data class Date(val dateRange: DateRange) : DepartureStatus
    }

    private sealed interface ReturnStatus {
        object Anytime : ReturnStatus
        data class Date(val dateRange: DateRange) : ReturnStatus
        data class TimeOfStay(val tts: Pair<Int, Int>) : ReturnStatus
    }

    /**
     * A null here signals that there is no window to show.
     */
    private fun getEmpty(): Interval? = null
}
