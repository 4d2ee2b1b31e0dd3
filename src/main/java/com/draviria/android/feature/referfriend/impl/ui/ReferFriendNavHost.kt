/*
 * Registers the refer-friend nested graph under its root destination, with a single screen whose
 * route pattern doubles as the graph's start destination.
 */
package com.draviria.android.feature.referfriend.impl.ui

import androidx.navigation.NavController
import com.draviria.android.feature.referfriend.api.navigation.ReferFriendRootDestination
import com.draviria.android.feature.referfriend.impl.ui.referfriend.ReferFriendScreen
import com.draviria.android.shared.ui.navigation.NavGraphBuilder
import com.draviria.android.shared.ui.navigation.composable
import com.draviria.android.shared.ui.navigation.navigation
import com.draviria.navigationcompose.typed.createRoutePattern

fun NavGraphBuilder.referFriendNavigation(navController: NavController) {
    navigation<ReferFriendRootDestination>(
        startDestination = createRoutePattern<Destinations.ReferFriend>(),
    ) {
        composable<Destinations.ReferFriend> {
            // Hands the screen the lambda's receiver scope and the same controller that was given
            // to this graph builder.
            ReferFriendScreen(this, navController)
        }
    }
}
