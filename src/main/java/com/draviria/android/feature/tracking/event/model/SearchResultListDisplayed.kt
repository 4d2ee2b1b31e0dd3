/*
 * Log event for a shown search result list, holding the route, dates, passengers, bags, cabin
 * classes, filters, sorting and travel tip state as plain values. Most text fields are free
 * strings, and no format is checked here. stopsPlaces and stopsCount are the only nullable fields,
 * so a caller may pass null for them. fromPlacesCount and toPlacesCount are passed in apart from
 * their lists.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.SearchBaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.TripType

class SearchResultListDisplayed(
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
    val resultAvailable: Boolean,
    // passengers
    val adults: Int,
    val children: Int,
    val infants: Int,
    // baggage
    val cabinBags: Int,
    val checkedBags: Int,
    val classes: List<String>,
    val mixedClassesEnabled: Boolean,
    val type: String,
    val appliedFilters: String,
    val source: String,
    val stopsPlaces: List<String>?,
    val stopsCount: Int?,
    val travelTipAvailable: String,
    val travelTipApplied: String,
    val travelTipType: String,
    val status: String,
    val sectorLockIndexApplied: Boolean,
    val sorting: String,
    val partner: String,
    val cherryPickTop3ResultsApplied: Boolean,
    commonProperties: CommonProperties,
): SearchBaseLogEvent(commonProperties)
