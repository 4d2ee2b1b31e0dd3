/*
 * Holds an optional place and an optional radius, where Radius pairs a center point with an
 * integer distance.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PlaceRadius(
  public val place: Place?,
  public val radius: Radius?
) {
  @JsonClass(generateAdapter = true)
  public data class Radius(
    public val center: Gps?,
    public val radius: Int?
  )
}
