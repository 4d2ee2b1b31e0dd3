/*
 * Holds the serializable typed route for the refer-friend screen, which carries the navigation
 * source and an invite-sharing flag.
 */
package com.draviria.android.feature.referfriend.impl.ui

import com.draviria.android.feature.referfriend.api.navigation.NavigationSource
import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

class Destinations {

    @Serializable
    data class ReferFriend(
        val navigationSource: NavigationSource,
        val openInviteLinkSharing: Boolean? = false,
    ) : Destination
}
