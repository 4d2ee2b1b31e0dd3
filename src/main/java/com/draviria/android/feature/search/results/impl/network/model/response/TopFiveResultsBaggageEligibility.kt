/*
 * Holds an optional boolean flag and a cabin-bag count, both defaulting to null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TopFiveResultsBaggageEligibility(
    val promptUserToSearchWithBags: Boolean? = null,
    val numberOfCabinBags: Int? = null
)
