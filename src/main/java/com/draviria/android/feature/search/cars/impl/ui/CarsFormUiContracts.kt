/*
 * Implements ICarsFormUiContracts by handing the form widget call straight to CarsFormScreen, with
 * the navigation controller and current route pattern passed through unchanged.
 */
package com.draviria.android.feature.search.cars.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.draviria.android.feature.search.cars.api.ICarsFormUiContracts
import com.draviria.android.feature.search.cars.impl.ui.screen.CarsFormScreen

class CarsFormUiContracts : ICarsFormUiContracts {

    @Composable
    override fun CarsFormWidget(
        navController: NavController,
        currentRoutePattern: String
    ) {
        CarsFormScreen(navController, currentRoutePattern)
    }

}
