/*
 * Holds the filter arguments of an itinerary search as decoded from a network response, with Moshi
 * reading JSON fields into the constructor parameters.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonClass

/**
 * Moshi builds a generated adapter instead of using reflection, and matches JSON keys to the
 * property names exactly because no field is renamed. Every property is nullable, so an absent or
 * null field decodes to null.
 */
@JsonClass(generateAdapter = true)
data class ItinerariesFilterArguments(
    val limit: Int?,
    val allowChangeInboundDestination: Boolean?,
    val allowChangeInboundSource: Boolean?,
    val allowDifferentStationConnection: Boolean?,
    val carriers: List<String>?,
    val excludeCarriers: List<String>?,
    val excludeStations: List<String>?,
    val excludeStopoverCountries: List<String>?,
    val inbound: ItineraryFilterDateTimeArguments?,
    val locationHashtags: List<String>?,
    val maxDuration: Int?,
    val maxStopsCount: Int?,
    val outbound: ItineraryFilterDateTimeArguments?,
    val price: Range?,
    val showNoCheckedBags: Boolean?,
    val stations: List<String>?,
    val stopoverTime: Range?,
    val stopoverCountries: List<String>?,
    val flightsApiLimit: Int?,
    val sectorIds: List<String>?,
    val allowOvernightStopover: Boolean?,
    val contentProviders: List<ItineraryContentProvider>?,
    val wifiEnabled: Boolean?,
    val enableFromToLocationInVia: Boolean?,
    val sortBy: ItinerariesSortByInput?,
    val sortOrder: SortOrder?,
)
