/*
 * Models the inviteTravelerUserInfo result as a sealed payload that decodes into exactly one of
 * three subtypes: user info carrying a required linkingToken, an expired-token error, or a general
 * error, each with otherwise optional fields.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteTravelerUserInfoResponse(
    val inviteTravelerUserInfo: InviteTravelerUserPayload
) {
  @JsonClass(generateAdapter = true)
  data class Name(
    val full: String?
  )

  @Union(unionTypes = [
    InviteTravelerUserPayload.InviteTravelerUserInfo::class,
    InviteTravelerUserPayload.ExpiredTokenError::class,
    InviteTravelerUserPayload.GeneralError::class
  ])
  @JsonClass(generateAdapter = true)
  sealed class InviteTravelerUserPayload() {
    @JsonClass(generateAdapter = true)
    data class InviteTravelerUserInfo(
      val linkingToken: String,
      val name: Name?,
      val isOwner: Boolean?
    ) : InviteTravelerUserPayload()

    @JsonClass(generateAdapter = true)
    data class ExpiredTokenError(
      val message: String?
    ) : InviteTravelerUserPayload()

    @JsonClass(generateAdapter = true)
    data class GeneralError(
      val message: String?
    ) : InviteTravelerUserPayload()
  }
}
