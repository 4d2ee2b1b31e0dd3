/*
 * Search log event capturing a selected result-list destination together with the whole search:
 * places and their counts, trip type, dates with intervals, stay bounds, passengers, bags and the
 * starting price.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

/**
 * The counts are passed separately from the lists, so nothing here ties fromPlacesCount to
 * fromPlaces.size or toPlacesCount to toPlaces.size.
 */
class SearchResultListDestinationSelected(
    val selectedIndex: Int,
    val fromPlaces: List<String>,
    val fromPlacesCount: Int,
    val toPlaces: List<String>,
    val toPlacesCount: Int,
    val tripType: String,
    val departureStartDate: Long,
    val intervalFromDepartureStartDate: Int,
    val returnStartDate: Long,
    val intervalFromReturnStartDate: Int,
    val timeOfStayMin: Int,
    val timeOfStayMax: Int,
    val adults: Int,
    val children: Int,
    val infants: Int,
    val cabinBags: Int,
    val checkedBags: Int,
    val priceFrom: Float,
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
