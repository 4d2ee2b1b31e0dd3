/*
 * Holds three optional eligibility values read from JSON, and any field missing from the payload
 * stays null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaggageEligibilityInformation(
    val topFiveResultsBaggageEligibleForPrompt: Boolean?,
    val topFifteenResultsBaggageEligibleForPrompt: Boolean?,
    val numberOfCabinBags: Int?
)
