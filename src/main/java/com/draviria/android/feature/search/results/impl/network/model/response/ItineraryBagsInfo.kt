/*
 * Holds an itinerary's baggage data: checked and hand bag tier lists, which must be present, plus
 * optional bag counts and flags.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItineraryBagsInfo(
    val checkedBagTiers: List<BaggageTier>,
    val handBagTiers: List<BaggageTier>,
    val includedHandBags: Int?,
    val includedCheckedBags: Int?,
    val hasNoBaggageSupported: Boolean?,
    val hasNoCheckedBaggage: Boolean?
)
