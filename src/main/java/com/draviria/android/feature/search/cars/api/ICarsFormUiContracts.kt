/*
 * Exposes the cars search form as a composable that receives a NavController and the current route
 * pattern.
 */
package com.draviria.android.feature.search.cars.api

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

interface ICarsFormUiContracts {
    @Composable
    fun CarsFormWidget(
            navController: NavController,
            currentRoutePattern: String
    )
}
