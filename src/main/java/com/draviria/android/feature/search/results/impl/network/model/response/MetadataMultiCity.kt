/*
 * Holds response metadata in which every field is nullable and defaults to null, so a JSON object
 * lacking any or all of these keys still yields an instance.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

/**
 * A field added here without a default value would be required when reading JSON.
 */
@JsonClass(generateAdapter = true)
data class MetadataMultiCity(
    val priceAlertExists: Boolean? = null,
    val itinerariesCount: Int? = null,
    val topResults: ItinerariesTopResults? = null,
    val hasMorePending: Boolean? = null,
    val hasTier1MarketItineraries: Boolean? = null,
    val stopoverCountRange: Range? = null,
    val sharedItinerary: ItineraryMulticity? = null,
    val searchFingerprint: String? = null,
    val isSortOrderSameAsDefault: Boolean? = null,
    val sortEligibilityInformation: SortEligibilityInformation? = null,
    val eligibilityInformation: EligibilityInformation? = null,
    val kayakEligibilityTest: KayakEligibilityTest? = null
)
