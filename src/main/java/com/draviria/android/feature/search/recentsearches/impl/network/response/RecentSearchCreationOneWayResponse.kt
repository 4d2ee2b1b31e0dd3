/*
 * Response wrapper whose only nullable field carries the created one-way recent-search result.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RecentSearchCreationOneWayResponse(
    val createRecentSearchOneWay: RecentSearchCreationResult?,
)
