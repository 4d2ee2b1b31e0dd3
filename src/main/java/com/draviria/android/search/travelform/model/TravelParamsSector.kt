/*
 * Holds one leg of a travel search: origin, destination, departure and optional return status, and
 * an edited flag. The defaults let a sector be built with no arguments.
 */
package com.draviria.android.search.travelform.model

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelParamsSector(
    val fromPlaces: TravelPlaces = TravelPlaces(),
    val toPlaces: TravelPlaces = TravelPlaces(TravelPlace.Default.newInstanceAnywhere()),
    val departureStatus: TravelStatus = TravelStatus.anytime(),
    val returnStatus: TravelStatus? = null,
    val isEdited: Boolean = false
) : JsonObject() {

    val departureDates: DateRange? get() = departureStatus.dates

    /**
     * True only when both the origin and the destination hold a single place.
     */
    fun isSinglePlace() = fromPlaces.isSinglePlace() && toPlaces.isSinglePlace()
}
