/*
 * Registers the saved-cards flow in a navigation graph as a nested graph keyed by
 * SavedCardsRootDestination, whose start route is built from the SavedCardsList serializer and
 * which holds that one composable screen.
 */
package com.draviria.android.feature.savedcards.ui.navigation

import androidx.navigation.NavController
import com.draviria.android.feature.savedcards.api.navigation.ISavedCardsNavContracts
import com.draviria.android.feature.savedcards.api.navigation.SavedCardsRootDestination
import com.draviria.android.feature.savedcards.ui.compose.SavedCardsScreen
import com.draviria.android.shared.ui.navigation.NavGraphBuilder
import com.draviria.android.shared.ui.navigation.composable
import com.draviria.android.shared.ui.navigation.navigation
import com.draviria.navigationcompose.typed.createRoutePattern

class SavedCardsNavContracts : ISavedCardsNavContracts {

    override fun navigationGraph(navGraphBuilder: NavGraphBuilder, navController: NavController) {
        with(navGraphBuilder) {
            // The start route pattern comes from the same serializer the composable below is
            // registered with, so the two must keep naming SavedCardsList.
            navigation<SavedCardsRootDestination>(createRoutePattern(Destinations.SavedCardsList.serializer())) {
                composable<Destinations.SavedCardsList> {
                    SavedCardsScreen(
                        { navController.navigateUp() }
                    )
                }
            }
        }
    }
}
