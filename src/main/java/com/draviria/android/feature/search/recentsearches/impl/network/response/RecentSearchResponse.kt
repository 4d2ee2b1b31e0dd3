/*
 * Describes one recent search as returned in a network response, with every field nullable and the
 * creation time kept as raw text.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentSearchResponse(
    val createdAt: String?,
    val searchType: SearchType?,
    val search: SearchArguments?,
    val filter: ItinerariesFilterArguments?
)
