/*
 * Holds eligibility data from the search response, parsed by a generated Moshi adapter; every
 * field is nullable, so callers must handle absent values.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EligibilityInformation(
    val baggageEligibilityInformation: BaggageEligibilityInformation?,
    val carriersDeeplinkEligibility: Boolean?,
    val topThreeResortingOccurred: Boolean?,
)
