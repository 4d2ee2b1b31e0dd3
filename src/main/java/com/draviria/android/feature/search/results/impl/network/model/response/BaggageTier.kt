/*
 * Pairs an optional tier price with a list of bags that must be present and not null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaggageTier(
    val tierPrice: Money?,
    val bags: List<BaggageInfo>
)
