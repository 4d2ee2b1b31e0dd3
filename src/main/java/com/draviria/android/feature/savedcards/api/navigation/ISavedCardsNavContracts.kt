/*
 * Lets a caller add the saved-cards routes to a navigation graph with a controller.
 */
package com.draviria.android.feature.savedcards.api.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

interface ISavedCardsNavContracts {
    fun navigationGraph(navGraphBuilder: NavGraphBuilder, navController: NavController)
}
