package com.draviria.android.feature.referfriend.api.navigation

import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

/**
 * The refer-a-friend graph; its arguments go on to the screen it starts at.
 */
@Serializable
data class ReferFriendRootDestination(
    val navigationSource: NavigationSource,
    val openInviteLinkSharing: Boolean? = false,
) : Destination
