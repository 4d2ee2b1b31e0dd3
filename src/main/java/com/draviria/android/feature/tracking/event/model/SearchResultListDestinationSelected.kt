/*
 * Log event for a destination picked from the search result list, holding the search parameters,
 * the picked position and a starting price, with the shared properties passed to
 * SearchBaseLogEvent. It only holds values: fromPlacesCount and toPlacesCount are given apart from
 * their lists, and nothing here checks that they match.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.TripType

class SearchResultListDestinationSelected(
    val selectedIndex: Int,
    val fromPlaces: List<String>,
    val fromPlacesCount: Int,
    val toPlaces: List<String>,
    val toPlacesCount: Int,
    val tripType: TripType,
    // departure
    val departureStartDate: Long,
    val intervalFromDepartureStartDate: Int,
    // return
    val returnStartDate: Long,
    val intervalFromReturnStartDate: Int,
    val timeOfStayMin: Int,
    val timeOfStayMax: Int,
    // passengers
    val adults: Int,
    val children: Int,
    val infants: Int,
    // baggage
    val cabinBags: Int,
    val checkedBags: Int,
    val priceFrom: Float,
    commonProperties: CommonProperties,
): SearchBaseLogEvent(commonProperties)
