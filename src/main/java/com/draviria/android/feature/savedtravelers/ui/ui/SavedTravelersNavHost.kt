/*
 * Registers the saved-travelers nested graph under SavedTravelersRootDestination, with the List
 * destination as its start and only screen.
 */
package com.draviria.android.feature.savedtravelers.ui.ui

import androidx.navigation.NavController

import com.draviria.android.feature.savedtravelers.api.navigation.SavedTravelersRootDestination
import com.draviria.android.feature.savedtravelers.ui.compose.TravelersListScreen
import com.draviria.android.shared.ui.navigation.NavGraphBuilder
import com.draviria.android.shared.ui.navigation.composable
import com.draviria.android.shared.ui.navigation.navigation
import com.draviria.navigationcompose.typed.createRoutePattern

fun NavGraphBuilder.navigationGraph(
    navController: NavController,
) {
    // The start destination is a route pattern built from the List serializer, not a List instance
    // with a chosen source.
    navigation<SavedTravelersRootDestination>(
        startDestination = createRoutePattern(SavedTravelersDestinations.List.serializer()),
    ) {
        composable<SavedTravelersDestinations.List> {
            // The list's source is read from the List destination through the lambda's scope, and
            // the shared navController is passed along for onward navigation.
            TravelersListScreen(
                source,
                navController,
            )
        }
    }
}
