/*
 * Converts the calendar's travel status into the search TravelStatus and into a UI date range, and
 * answers questions about it: whether it lies in the past, how many days it spans and which date
 * ends it. Anytime and NotSet carry no dates, so these queries give null, false or zero for them.
 * The helpers at the end reshape a status when the calendar switches between exact-date and range
 * modes.
 */
package com.draviria.android.feature.search.calendar.impl.extension

import com.draviria.android.feature.search.calendar.api.CalendarTravelStatus
import com.draviria.android.feature.search.calendar.api.isDate
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarDateRange
import com.draviria.android.feature.search.travelparams.api.DateRange
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.evtevia.skypicker.extension.millis
import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * Each variant maps to the TravelStatus factory of the same kind, and dates go through the millis
 * extension.
 */
internal fun CalendarTravelStatus.toTravelStatus(): TravelStatus {
    return when (this) {
        is CalendarTravelStatus.Range ->
            TravelStatus.date(
                DateRange(
                    firstDate.millis,
                    lastDate.millis
                )
            )
        is CalendarTravelStatus.Specific -> TravelStatus.date(date.millis)
        is CalendarTravelStatus.TimeOfStay -> TravelStatus.timeOfStay(from, to)
        CalendarTravelStatus.Anytime -> TravelStatus.anytime()
        CalendarTravelStatus.NotSet -> TravelStatus.notSet()
    }
}

/**
 * Only date statuses produce a range, and a Specific becomes a single-date CalendarDateRange.
 */
internal fun CalendarTravelStatus.toCalendarDateRange(): CalendarDateRange? {
    return when (val status = this) {
        is CalendarTravelStatus.Range -> CalendarDateRange(status.firstDate, status.lastDate)
        is CalendarTravelStatus.Specific -> CalendarDateRange(status.date)
        CalendarTravelStatus.Anytime, CalendarTravelStatus.NotSet -> null
        is CalendarTravelStatus.TimeOfStay -> null
    }
}

/**
 * A Range counts as past when its first date is before now, even if its last date is not.
 */
internal fun CalendarTravelStatus.isPastDate(now: LocalDate): Boolean {
    return when (val status = this) {
        CalendarTravelStatus.Anytime, CalendarTravelStatus.NotSet -> false
        is CalendarTravelStatus.Range -> status.firstDate.isBefore(now)
        is CalendarTravelStatus.Specific -> status.date.isBefore(now)
        is CalendarTravelStatus.TimeOfStay -> false
    }
}

/**
 * Clamps each date up to now. For example, with now on June 5, June 1 to June 10 becomes June 5 to
 * June 10, and June 1 to June 3 becomes June 5 to June 5. TimeOfStay is returned unchanged.
 */
internal fun CalendarTravelStatus.shiftDateFromPast(now: LocalDate): CalendarTravelStatus {
    if (this == CalendarTravelStatus.Anytime || this == CalendarTravelStatus.NotSet) return this

    return when (val status = this) {
        is CalendarTravelStatus.Range -> {
            val firstDate = if (status.firstDate < now) now else status.firstDate
            val lastDate = if (status.lastDate >= now) status.lastDate else now
            CalendarTravelStatus.Range(firstDate, lastDate)
        }
        is CalendarTravelStatus.Specific -> {
            val specificDate = if (status.date >= now) status.date else now
            CalendarTravelStatus.Specific(specificDate)
        }
        else -> this
    }
}

/**
 * Gives the days between the two ends, so June 1 to June 4 gives 3. A one-day range gives 0, as
 * does every non-range status.
 */
internal fun CalendarTravelStatus.toDays(): Int {
    return if (this is CalendarTravelStatus.Range) {
        Days.daysBetween(firstDate, lastDate).days
    } else {
        0
    }
}

/**
 * The end of a range, or the single date of a Specific.
 */
internal fun CalendarTravelStatus.lastDateOrNull(): LocalDate? {
    return when (val status = this) {
        is CalendarTravelStatus.Range -> status.lastDate
        is CalendarTravelStatus.Specific -> status.date
        else -> null
    }
}

internal fun CalendarTravelStatus.isTtsOrAnytime(): Boolean {
    return this == CalendarTravelStatus.Anytime || this is CalendarTravelStatus.TimeOfStay
}

internal fun CalendarTravelStatus.isTts(): Boolean { return this is CalendarTravelStatus.TimeOfStay }

internal fun CalendarTravelStatus.isNotSet() = this is CalendarTravelStatus.NotSet

internal fun CalendarTravelStatus.isNotDate() = !isDate()

// calendar status conversion

internal fun CalendarTravelStatus.isExactDate() = this is CalendarTravelStatus.Specific

/**
 * This is the shape toDateRangeStatus builds from a Specific.
 */
internal fun CalendarTravelStatus.isOneDayDateRange() = this is CalendarTravelStatus.Range &&
        firstDate == lastDate

/**
 * A Range keeps only its first date.
 */
internal fun CalendarTravelStatus.toExactDateStatus(): CalendarTravelStatus.Specific {
    return when (this) {
        is CalendarTravelStatus.Range -> CalendarTravelStatus.Specific(firstDate)
        is CalendarTravelStatus.Specific -> CalendarTravelStatus.Specific(date)
        else -> CalendarTravelStatus.Specific(LocalDate(0L))
    }
}

/**
 * A Specific becomes a one-day range from the date to itself.
 */
internal fun CalendarTravelStatus.toDateRangeStatus(): CalendarTravelStatus.Range {
    return when (this) {
        is CalendarTravelStatus.Range -> CalendarTravelStatus.Range(firstDate, lastDate)
        is CalendarTravelStatus.Specific -> CalendarTravelStatus.Range(date, date)
        else -> CalendarTravelStatus.Range(LocalDate(0L), LocalDate(0L))
    }
}
