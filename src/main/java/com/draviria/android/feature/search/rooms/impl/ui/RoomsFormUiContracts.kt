/*
 * Implements the rooms form API contract by rendering RoomsFormScreen as its widget, handing the
 * caller's NavController straight through so the screen can navigate.
 */
package com.draviria.android.feature.search.rooms.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.draviria.android.feature.search.rooms.api.IRoomsFormUiContracts
import com.draviria.android.feature.search.rooms.impl.ui.screen.RoomsFormScreen

internal class RoomsFormUiContracts : IRoomsFormUiContracts {

    @Composable
    override fun RoomsFormWidget(navController: NavController) {
        RoomsFormScreen(navController)
    }
}
