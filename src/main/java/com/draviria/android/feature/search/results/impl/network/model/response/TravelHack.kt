/*
 * Holds three nullable Boolean flags for a result, each left null when the JSON omits it.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelHack(
    val isTrueHiddenCity: Boolean?,
    val isVirtualInterlining: Boolean?,
    val isThrowawayTicket: Boolean?
)
