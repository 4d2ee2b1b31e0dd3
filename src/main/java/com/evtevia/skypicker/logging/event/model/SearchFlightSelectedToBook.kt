package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.SearchBaseLogEvent

/**
 * Starts with the same price fields as SearchFlightSelected. firstPartyPrice and selectedPrice are
 * Floats with no currency stated here, and selectedFormattedPrice holds display text.
 * flightProvider holds a single value, while flightProviders holds a list.
 */
class SearchFlightSelectedToBook(
    val searchForm: String,
    /**
     * BookingToken of the selected variant.
     */
    val bookingToken: String,
    /**
     * Cost of trip that user selected [EUR].
     */
    val eurPrice: Float,
    /**
     * Formatted price, e.g. 115,25 US$
     */
    val formattedPrice: String,
    val journeyType: String,
    val segmentCount: Int,
    /**
     * Price of FirstParty booking.
     */
    val firstPartyPrice: Float,
    val flightProvider: String,
    /**
     * Selected price.
     */
    val selectedPrice: Float,
    /**
     * Formatted selected price, e.g. 115,25 US$.
     */
    val selectedFormattedPrice: String,
    /**
     * Destination of the selected trip.
     */
    val destination: String,
    val flightProviders: List<String>,
    val availability: String,
    val carrierTypes: String,
    /**
     * List of all (whole trip) tags.
     */
    val currentAllTags: List<String>,
    /**
     * List of there route tags.
     */
    val currentThereTags: List<String>,
    /**
     * List of back route tags.
     */
    val currentBackTags: List<String>,
    commonProperties: CommonProperties
) : SearchBaseLogEvent(commonProperties)
