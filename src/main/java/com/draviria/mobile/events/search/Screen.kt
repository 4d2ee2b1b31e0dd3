/*
 * Names the search screens for tracking events, written as their serial names. It shares the
 * simple name Screen with the account enum, so the import decides which one an event uses.
 */
package com.draviria.mobile.events.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Search screens named in the events; the serial names are the values sent.
 */
@Serializable
enum class Screen {
    /**
     * Aggregated and classic results are separate values.
     */
    @SerialName("aggregated results") AggregatedResults,
    @SerialName("all filters") AllFilters,
    @SerialName("cars drop off destination picker") CarsDropOffDestinationPicker,
    @SerialName("cars pick up destination picker") CarsPickUpDestinationPicker,
    @SerialName("classic results") ClassicResults,
    @SerialName("destination place picker") DestinationPlacePicker,
    @SerialName("hotels destination picker") HotelsDestinationPicker,
    @SerialName("hotels guest picker") HotelsGuestPicker,
    @SerialName("itinerary detail") ItineraryDetail,
    @SerialName("origin place picker") OriginPlacePicker,
    @SerialName("trip type picker") TripTypePicker,
}
