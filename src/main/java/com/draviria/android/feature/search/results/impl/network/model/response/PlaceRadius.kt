/*
 * Pairs a place with an optional search radius, given as a GPS center and an integer radius.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceRadius(
  public val place: Place?,
  public val radius: Radius?
) {
  @JsonClass(generateAdapter = true)
  public data class Radius(
    public val center: Gps?,
    public val radius: Int?
  )
}
