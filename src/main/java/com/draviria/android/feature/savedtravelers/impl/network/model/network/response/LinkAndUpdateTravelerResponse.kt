/*
 * Models the response to the link-and-update traveler call. The single linkAndUpdateTraveler field
 * holds one of three payload subclasses: a success flag or one of two errors, each with an
 * optional message. Moshi adapters are generated for each class.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

/**
 * The generated LinkAndUpdateTravelerResponseJsonAdapter rejects JSON in which
 * linkAndUpdateTraveler is missing or null.
 */
@JsonClass(generateAdapter = true)
data class LinkAndUpdateTravelerResponse(
  val linkAndUpdateTraveler: LinkTravelerPayload,
) {
  /**
   * This lists exactly the three subclasses below as the members of the union.
   */
  @Union(
    unionTypes = [
      LinkTravelerPayload.LinkTravelerResponse::class,
      LinkTravelerPayload.GeneralError::class,
      LinkTravelerPayload.ExpiredTokenError::class
    ]
  )
  @JsonClass(generateAdapter = true)
  sealed class LinkTravelerPayload {
    @JsonClass(generateAdapter = true)
    data class LinkTravelerResponse(
      val success: Boolean
    ) : LinkTravelerPayload()

    @JsonClass(generateAdapter = true)
    data class GeneralError(
      val message: String?,
    ) : LinkTravelerPayload()

    @JsonClass(generateAdapter = true)
    data class ExpiredTokenError(
      val message: String?,
    ) : LinkTravelerPayload()
  }
}
