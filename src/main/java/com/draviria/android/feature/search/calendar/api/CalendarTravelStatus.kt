/*
 * Models a leg's date choice as a closed set: not set, anytime, one date, a first-to-last date
 * range, or a stay length whose bounds default to 3 and 7. Every case is Serializable.
 */
package com.draviria.android.feature.search.calendar.api

import java.io.Serializable

import org.joda.time.LocalDate

sealed interface CalendarTravelStatus : Serializable {

    data object NotSet : CalendarTravelStatus

    data object Anytime : CalendarTravelStatus

    data class Specific(val date: LocalDate) : CalendarTravelStatus

    data class Range(val firstDate: LocalDate, val lastDate: LocalDate) : CalendarTravelStatus

    data class TimeOfStay(val from: Int = 3, val to: Int = 7) : CalendarTravelStatus
}
