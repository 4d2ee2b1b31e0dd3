package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

/**
 * Dates are Long timestamps, while the load time and both interval lengths are Int. Each interval
 * length pairs with the start date before it. Every field is required, so a search without a
 * return still supplies returnStartDate.
 */
class SearchFirstResultLoaded(
    /**
     * Loading time for the first result
     */
    val timeToLoadFirstResult: Int,
    /**
     * Sorting mode
     */
    val sorting: String,
    /**
     * Indicates whether widened search is enabled
     */
    val wideSearch: Boolean,
    val searchType: String,
    /**
     * Cabin class selected for all sectors or per-sector classes
     */
    val classType: List<String>,
    /**
     * List of departure airport/city/country codes
     */
    val fromPlaces: List<String>,
    /**
     * List of destination airport/city/country codes
     */
    val toPlaces: List<String>,
    /**
     * First day of the departure interval [timestamp]
     */
    val departureStartDate: Long,
    /**
     * Interval length
     */
    val intervalFromDepartureStartDate: Int,
    /**
     * First day of the return interval [timestamp]
     */
    val returnStartDate: Long,
    /**
     * Interval length
     */
    val intervalFromReturnStartDate: Int,
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
