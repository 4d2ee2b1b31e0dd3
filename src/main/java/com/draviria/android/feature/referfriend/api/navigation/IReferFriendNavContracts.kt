/*
 * The contract the refer-a-friend feature offers other modules. Two functions add its screens to a
 * caller's navigation graph using the given controller. A composable draws its banner and calls
 * onClick when it is tapped.
 */
package com.draviria.android.feature.referfriend.api.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

interface IReferFriendNavContracts {

    /** Adds the refer-a-friend screen ([ReferFriendRootDestination]) to navGraphBuilder. */
    fun navigationGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavController,
    )

    /** Adds the referral invitation ([ReferFriendInvitationDestination]) to navGraphBuilder. */
    fun invitationNavigationGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavController,
    )

    @Composable
    fun ReferFriendBanner(
        onClick: () -> Unit,
        modifier: Modifier,
    )
}
