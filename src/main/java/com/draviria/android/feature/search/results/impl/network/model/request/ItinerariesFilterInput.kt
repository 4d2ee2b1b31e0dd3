/*
 * Carries the optional criteria for filtering itinerary search results as one immutable value,
 * which other modules use through the IItinerariesFilterInputFactory.IItinerariesFilterInput
 * interface. Nested inputs such as ItineraryFilterDateTimeInput and RangeInput group the outbound,
 * inbound, price and stopover-time limits.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.android.feature.search.results.api.network.IItinerariesFilterInputFactory
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@IgnoreNulls
@Keep
data class ItinerariesFilterInput(
    val limit: Int? = null,
    val allowChangeInboundSource: Boolean? = null,
    val allowDifferentStationConnection: Boolean? = null,
    val allowChangeInboundDestination: Boolean? = null,
    val carriers: List<String>? = null,
    val excludeCarriers: List<String>? = null,
    val stopoverCountries: List<String>? = null,
    val excludeStopoverCountries: List<String>? = null,
    val outbound: ItineraryFilterDateTimeInput? = null,
    val inbound: ItineraryFilterDateTimeInput? = null,
    val maxDuration: Int? = null,
    val maxStopsCount: Int? = null,
    val price: RangeInput? = null,
    val showNoCheckedBags: Boolean? = null,
    val stopoverTime: RangeInput? = null,
    val flightsApiLimit: Int? = null,
    val sectorIds: List<String>? = null,
    val allowOvernightStopover: Boolean? = null,
    val contentProviders: List<ItineraryContentProvider>? = null,
    val allowOriginInResult: Boolean? = null,
    val enableSelfTransfer: Boolean? = null,
    val enableTrueHiddenCity: Boolean? = null,
    val enableThrowAwayTicketing: Boolean? = null
) : IItinerariesFilterInputFactory.IItinerariesFilterInput
