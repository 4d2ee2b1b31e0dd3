/*
 * Models a places response: places is either null or one of two results. The first is a connection
 * whose edges each hold a possibly null place. The second is an error with an optional code and
 * message.
 */
package com.draviria.android.feature.places.impl.network.model.response

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UmbrellaPlacesResponse(
  internal val places: PlacesResult?
) {
  @Union(
    unionTypes = [
      UmbrellaPlacesResponse.PlacesResult.PlaceConnection::class,
      UmbrellaPlacesResponse.PlacesResult.AppError::class
    ]
  )
  @JsonClass(generateAdapter = true)
  sealed class PlacesResult {
    @JsonClass(generateAdapter = true)
    data class AppError(
      val code: String?,
      val message: String?
    ) : PlacesResult()

    @JsonClass(generateAdapter = true)
    data class PlaceConnection(
      val edges: List<PlaceEdge>
    ) : PlacesResult()
  }

  @JsonClass(generateAdapter = true)
  data class PlaceEdge(
    val node: UmbrellaPlace?
  )
}
