/*
 * Registers the fare-lock account screens as a nested navigation graph under
 * FareLockAccountDestination, with sign-in, list and detail destinations that all drive the
 * NavController the caller passes in.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.feature.ancillaries.farelock.account.api.navigation.FareLockAccountDestination
import com.draviria.android.feature.ancillaries.farelock.account.impl.ui.detail.DetailScreen
import com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list.ListScreen
import com.draviria.android.feature.ancillaries.farelock.account.impl.ui.signIn.SignInScreen
import com.draviria.android.shared.ui.navigation.composable
import com.draviria.android.shared.ui.navigation.navigation
import com.draviria.navigationcompose.typed.createRoutePattern

fun NavGraphBuilder.fareLockAccountNavigation(navController: NavController) {
    // The pattern given to navigation is built from the List destination's serializer, not from
    // FareLockAccountDestination's.
    val routePattern = createRoutePattern(Destinations.List.serializer())
    navigation<FareLockAccountDestination>(routePattern) {
        composable<Destinations.SignIn> {
            // Finishing login just pops back to the screen that opened sign-in, so no result is
            // handed on.
            SignInScreen(
                onLoginFinish = navController::navigateUp,
            )
        }

        composable<Destinations.List> {
            ListScreen(
                navController = navController,
            )
        }

        composable<Destinations.Detail> {
            DetailScreen(
                navController = navController,
                fareLockId = fareLockId,
            )
        }
    }
}
