/*
 * Renders the travel form by delegating to TravelFormScreen, passing the caller's arguments,
 * NavController and current route pattern through unchanged; this contract implementation holds no
 * state or logic of its own.
 */
package com.draviria.android.feature.search.travelform.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.draviria.android.feature.search.travelform.api.ITravelFormUiContracts
import com.draviria.android.feature.search.travelform.impl.ui.screen.TravelFormScreen

class TravelFormUiContracts : ITravelFormUiContracts {
    @Composable
    override fun TravelFormWidget(
        arguments: ITravelFormUiContracts.Arguments,
        navController: NavController,
        currentRoutePattern: String,
    ) {
        TravelFormScreen(
            arguments = arguments,
            navController = navController,
            currentRoutePattern = currentRoutePattern
        )
    }
}
