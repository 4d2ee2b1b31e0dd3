/*
 * Response model with one nullable linkingToken; Moshi generates its JSON adapter.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response.invitetoken

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenerateInviteTravelerTokenResponse(
  val linkingToken: String?
)
