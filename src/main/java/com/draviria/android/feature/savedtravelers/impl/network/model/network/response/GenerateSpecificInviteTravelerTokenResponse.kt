/*
 * Holds the decoded body under the generateSpecificInviteTravelerToken key, wrapping a non-null
 * GenerateInviteTravelerTokenResponse; the JSON key must match the property name.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.invitetoken.GenerateInviteTravelerTokenResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenerateSpecificInviteTravelerTokenResponse(
    val generateSpecificInviteTravelerToken: GenerateInviteTravelerTokenResponse
)
