/*
 * Holds display data for a sector's start, including priced alternative departures; fields default
 * to empty, false or an empty list.
 */
package com.draviria.android.search.traveldetail.viewmodel

import com.draviria.mobile.util.model.JsonObject

data class SectorStartDetailVisual(
    val departureDate: String = "",
    val selectDepartureTimeLabel: String = "",
    val alternatives: List<AlternativeSector> = emptyList(),
    val departureFromDifferentPlaceWarning: String = "",
    val isWithoutCheckedBaggage: Boolean = false,
    val isTripInfoVisible: Boolean = false,
    val isHidden: Boolean = false,
) : JsonObject() {

    /**
     * One alternative departure; isSelected is its only mutable field, and changing it alters
     * equals and hashCode.
     */
    data class AlternativeSector(
        val departureTime: String,
        val arrivalTime: String,
        val price: String,
        val priceColor: Int,
        var isSelected: Boolean = false,
    ) : JsonObject()
}
