/*
 * Holds the state of a displayed search result list as immutable public properties: places, dates
 * with intervals, stay range, passengers, bags, classes, filters, travel tip and sorting.
 * commonProperties is not kept here but handed to the SearchBaseLogEvent constructor.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

/**
 * Place counts are passed apart from their lists, and nothing here checks that they match. Only
 * distanceToNearestSelectedOrigin, stopsPlaces and stopsCount may be null.
 */
class SearchResultListDisplayed(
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
    val resultAvailable: Boolean,
    val adults: Int,
    val children: Int,
    val infants: Int,
    val cabinBags: Int,
    val checkedBags: Int,
    val classes: List<String>,
    val mixedClassesEnabled: Boolean,
    val type: String,
    val distanceToNearestSelectedOrigin: String?,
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
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
