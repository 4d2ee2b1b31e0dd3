/*
 * Holds the metadata part of a search-results network response, decoded by Moshi: filter options
 * such as carriers, stopover countries and travel days, result counts, price-alert state and
 * eligibility flags, with Kotlin defaults filling any key the JSON omits.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.android.feature.search.results.impl.network.model.common.DayName
import com.squareup.moshi.JsonClass

/**
 * The generated adapter uses these defaults only for absent keys; a JSON null sets a nullable
 * field to null, so existingPriceAlert can still be null despite its PriceAlert() default.
 */
@JsonClass(generateAdapter = true)
data class MetadataReturn(
    val priceAlertExists: Boolean? = null,
    val existingPriceAlert: PriceAlert? = PriceAlert(),
    val carriers: List<Carrier> = emptyList(),
    val stopoverCountries: List<StopoverCountry> = emptyList(),
    val inboundDays: List<DayName> = emptyList(),
    val outboundDays: List<DayName> = emptyList(),
    val itinerariesCount: Int? = null,
    val topResults: ItinerariesTopResults? = null,
    val hasMorePending: Boolean? = null,
    val hasTier1MarketItineraries: Boolean? = null,
    val locationHashtags: List<LocationHashtag> = emptyList(),
    val travelTips: List<TravelTip> = emptyList(),
    val stopoverCountRange: Range? = null,
    val stopoverDurationRange: Range? = null,
    val sharedItinerary: ItineraryReturn? = null,
    val searchFingerprint: String? = null,
    val isSortOrderSameAsDefault: Boolean? = null,
    val sortEligibilityInformation: SortEligibilityInformation? = null,
    val eligibilityInformation: EligibilityInformation? = null,
    val kayakEligibilityTest: KayakEligibilityTest? = null
)
