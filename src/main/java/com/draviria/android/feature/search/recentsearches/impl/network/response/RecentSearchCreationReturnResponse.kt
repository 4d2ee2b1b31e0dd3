/*
 * Wraps the creation result returned under the plain creation key; the field is null when that key
 * is missing.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentSearchCreationReturnResponse(
    val createRecentSearchReturn: RecentSearchCreationResult?
)
