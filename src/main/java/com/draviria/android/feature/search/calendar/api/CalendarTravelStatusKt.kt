/*
 * Converts TravelStatus into CalendarTravelStatus and adds queries on the calendar form: the dates
 * it carries, range length and kind checks.
 */
@file:JvmName("CalendarTravelStatusKt")

package com.draviria.android.feature.search.calendar.api

import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.shared.utils.extension.toLocalDate

import org.joda.time.Days
import org.joda.time.LocalDate

fun TravelStatus.toCalendarTravelStatus(): CalendarTravelStatus {
    // The checks run in order, so the first matching flag wins, with Anytime ahead of NotSet. A
    // status that matches no flag also becomes Anytime.
    return when {
        isAnytime -> CalendarTravelStatus.Anytime
        isNotSet -> CalendarTravelStatus.NotSet
        isDateRange -> CalendarTravelStatus.Range(firstDate.toLocalDate(), lastDate.toLocalDate())
        isExactDate -> CalendarTravelStatus.Specific(firstDate.toLocalDate())
        isTts -> CalendarTravelStatus.TimeOfStay(timeOfStayFrom, timeOfStayTo)
        else -> CalendarTravelStatus.Anytime
    }
}

internal fun CalendarTravelStatus.firstDateOrNull(): LocalDate? {
    return when (this) {
        is CalendarTravelStatus.Range -> firstDate
        is CalendarTravelStatus.Specific -> date
        else -> null
    }
}

/**
 * Falls back to today's date when the status is neither Specific nor Range.
 */
internal fun CalendarTravelStatus.firstDateOrNow(): LocalDate {
    return firstDateOrNull() ?: LocalDate.now()
}

fun CalendarTravelStatus.numberOfDays(): Int {
    return when (this) {
        is CalendarTravelStatus.Range -> Days.daysBetween(this.firstDate, this.lastDate).days
        else -> 0
    }
}

fun CalendarTravelStatus.isDateRange(): Boolean {
    return this is CalendarTravelStatus.Range
}

fun CalendarTravelStatus.isDate(): Boolean {
    return this is CalendarTravelStatus.Range || this is CalendarTravelStatus.Specific
}

fun CalendarTravelStatus.isAnytime(): Boolean {
    return this is CalendarTravelStatus.Anytime
}
