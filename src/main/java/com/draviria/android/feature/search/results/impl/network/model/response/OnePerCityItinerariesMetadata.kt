/*
 * Holds optional metadata for one-per-city itinerary results: every scalar is nullable and
 * defaults to null, while both lists default to empty, so a list property is never null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnePerCityItinerariesMetadata(
    val priceAlertExists: Boolean? = null,
    val stopoverCountries: List<StopoverCountry> = emptyList(),
    val itinerariesCount: Int? = null,
    val hasMorePending: Boolean? = null,
    val hasTier1MarketItineraries: Boolean? = null,
    val locationHashtags: List<LocationHashtag> = emptyList(),
    val stopoverCountRange: Range? = null,
    val searchFingerprint: String? = null,
    val kayakEligibilityTest: KayakEligibilityTest? = null
)
