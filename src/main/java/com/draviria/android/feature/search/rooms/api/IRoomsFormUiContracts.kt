/*
 * Declares one composable widget that an implementation renders, receiving the NavController it
 * uses for navigation.
 */
package com.draviria.android.feature.search.rooms.api

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

public interface IRoomsFormUiContracts {

    @Composable
    public fun RoomsFormWidget(
        navController: NavController,
    )
}
