/*
 * Wraps a single required token result; the adapter beside it rejects any body in which that field
 * is missing or null.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response

import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.invitetoken.GenerateInviteTravelerTokenResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenerateGenericInviteTravelerTokenResponse(
    val generateGenericInviteTravelerToken: GenerateInviteTravelerTokenResponse,
)
