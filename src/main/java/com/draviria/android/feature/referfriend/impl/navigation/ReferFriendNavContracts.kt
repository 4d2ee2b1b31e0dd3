/*
 * Implements the refer-friend navigation contract by forwarding each member to the feature's own
 * graph builders and banner composable, so the interface's callers get the implementation's
 * screens through it.
 */
package com.draviria.android.feature.referfriend.impl.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.feature.referfriend.api.navigation.IReferFriendNavContracts
import com.draviria.android.feature.referfriend.impl.ui.invitation.invitationNavigation
import com.draviria.android.feature.referfriend.impl.ui.referFriendNavigation
import com.draviria.android.feature.referfriend.impl.ui.controls.ReferFriendBanner as ReferFriendBannerContent

class ReferFriendNavContracts : IReferFriendNavContracts {
    override fun navigationGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavController,
    ) = navGraphBuilder.referFriendNavigation(navController)

    override fun invitationNavigationGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavController,
    ) = navGraphBuilder.invitationNavigation(navController)

    /**
     * The banner is imported under an alias because this override has the same name, and an
     * unaliased call here would resolve to itself.
     */
    @Composable
    override fun ReferFriendBanner(
        onClick: () -> Unit,
        modifier: Modifier,
    ) = ReferFriendBannerContent(onClick, modifier)
}
