/*
 * Describes a response that lists a viewer's saved travelers. viewer is either a User or an
 * Unauthorized case. A User carries an id and an optional set of edges, each wrapping one
 * Traveler. An Unauthorized case carries an optional reason. Every level from viewer down to node
 * may be null.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.StringEnum
import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public class UserTravelersResponse(
  public val viewer: Viewer?,
) {
  @Union(unionTypes = [Viewer.User::class, Viewer.Unauthorized::class])
  @JsonClass(generateAdapter = true)
  @Keep
  public sealed class Viewer {
    @JsonClass(generateAdapter = true)
    @Keep
    public class User(
      public val id: String,
      public val travelers: TravelerEdges? = null,
    ) : Viewer()

    @JsonClass(generateAdapter = true)
    @Keep
    public class Unauthorized(
      @StringEnum
      public val reason: String? = null,
    ) : Viewer()
  }

  /**
   * The emptyList() default applies only when the "edges" key is absent; an explicit JSON null
   * keeps edges null.
   */
  @JsonClass(generateAdapter = true)
  @Keep
  public data class TravelerEdges(
    public val edges: List<TravelerNode?>? = emptyList(),
  )

  @JsonClass(generateAdapter = true)
  @Keep
  public data class TravelerNode(
    public val node: Traveler? = null,
  )
}
