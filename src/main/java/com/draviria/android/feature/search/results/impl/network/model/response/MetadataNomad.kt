/*
 * Holds the nomad variant of search-result metadata. It mirrors the multi-city fields, except that
 * sharedItinerary is an ItineraryNomad, and every field is nullable with a null default.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

/**
 * Moshi's code generation builds this class's JSON adapter, so a key absent from the JSON leaves
 * its field at the null default.
 */
@JsonClass(generateAdapter = true)
data class MetadataNomad(
    val priceAlertExists: Boolean? = null,
    val itinerariesCount: Int? = null,
    val topResults: ItinerariesTopResults? = null,
    val hasMorePending: Boolean? = null,
    val hasTier1MarketItineraries: Boolean? = null,
    val stopoverCountRange: Range? = null,
    val sharedItinerary: ItineraryNomad? = null,
    val searchFingerprint: String? = null,
    val isSortOrderSameAsDefault: Boolean? = null,
    val sortEligibilityInformation: SortEligibilityInformation? = null,
    val eligibilityInformation: EligibilityInformation? = null,
    val kayakEligibilityTest: KayakEligibilityTest? = null,
)
