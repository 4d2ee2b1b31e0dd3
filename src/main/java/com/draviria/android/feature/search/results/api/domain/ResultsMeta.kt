/*
 * Serializable metadata that accompanies a results list; every property has a default, so
 * ResultsMeta() is valid.
 */
package com.draviria.android.feature.search.results.api.domain

import com.draviria.android.feature.search.filtertags.api.domain.TagData
import java.io.Serializable

data class ResultsMeta(
    val baggageEligibility: BaggageEligibility = BaggageEligibility(),
    val carriersDeeplinkEligibility: Boolean = false,
    val cherryPickTop3ResultsApplied: Boolean = false,
    val eligibleForKayakRemovalAbTest: Boolean? = null,
    val existingPriceAlertId: String? = null,
    val hasTier1MarketItineraries: Boolean? = null,
    val itinerariesCount: Int = 0,
    val priceAlertExists: Boolean = false,
    val searchFingerprint: String? = null,
    val sortEligibility: SortEligibility? = null,
    val tagData: TagData = TagData(),
    val travelTips: List<TravelTip> = emptyList()
) : Serializable
