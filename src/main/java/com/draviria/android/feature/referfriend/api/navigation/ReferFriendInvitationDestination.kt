package com.draviria.android.feature.referfriend.api.navigation

import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

/**
 * The invitation graph of a friend's referral link; [id] is the link's referral token.
 */
@Serializable
data class ReferFriendInvitationDestination(
    val id: String,
) : Destination
