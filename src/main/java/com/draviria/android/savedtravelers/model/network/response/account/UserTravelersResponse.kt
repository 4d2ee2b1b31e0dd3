/*
 * Models the response shape: an optional viewer, whose only declared subtype User carries an id
 * and optional traveler edges, with each edge wrapping an optional Traveler node.
 */
package com.draviria.android.savedtravelers.model.network.response.account

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class UserTravelersResponse(
  val viewer: Viewer?
) {

  @Keep
  @JsonClass(generateAdapter = true)
  data class TravelerNode(
    val node: Traveler? = null
  )

  /**
   * An absent edges key gives an empty list, while an explicit null stays null.
   */
  @Keep
  @JsonClass(generateAdapter = true)
  data class TravelerEdges(
    val edges: List<TravelerNode>? = emptyList()
  )

  @Keep
  @Union(unionTypes = [Viewer.User::class])
  @JsonClass(generateAdapter = true)
  sealed class Viewer {
    @Keep
    @JsonClass(generateAdapter = true)
    class User(
      val id: String,
      val travelers: TravelerEdges? = null
    ) : Viewer()
  }
}
