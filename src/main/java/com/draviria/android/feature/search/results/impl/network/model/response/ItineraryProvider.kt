/*
 * Holds five nullable provider fields, so any of them may be missing or null in the JSON that
 * ItineraryProviderJsonAdapter reads.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ItineraryProvider(
    val name: String?,
    val code: String?,
    val subprovider: String?,
    val contentProvider: ContentProvider?,
    val hasHighProbabilityOfPriceChange: Boolean?
)
