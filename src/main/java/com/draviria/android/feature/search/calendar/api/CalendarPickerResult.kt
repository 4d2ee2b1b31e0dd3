/*
 * Holds what a calendar picker hands back: the trip plus the chosen departure status and optional
 * return status, as a Serializable value.
 */
package com.draviria.android.feature.search.calendar.api

import com.draviria.android.feature.search.travelparams.api.TravelParams

import java.io.Serializable

data class CalendarPickerResult(
    val travelParams: TravelParams,
    val departureStatus: CalendarTravelStatus,
    val returnStatus: CalendarTravelStatus?
) : Serializable
