/*
 * Pairs an optional location with an optional nights-count range, with a Moshi-generated JSON
 * adapter.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelTipNomadVia(
  val location: LocationWithGps?,
  val nightsCount: Range?
)
