/*
 * Carries three optional values read from JSON: an EligibilityType, a flag and an integer
 * distance.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SortEligibilityInformation(
    val eligibilityType: EligibilityType?,
    val isKayakPresent: Boolean?,
    val beelineDistance: Int?
)
