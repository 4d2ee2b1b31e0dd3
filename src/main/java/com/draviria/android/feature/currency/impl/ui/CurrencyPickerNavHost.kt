/*
 * Registers the currency picker as a nested navigation graph keyed by CurrencyPickerDestination
 * and built from the CurrencyPicker route pattern. The graph holds one modal-sheet destination
 * that shows CurrencyPickerScreen.
 */
package com.draviria.android.feature.currency.impl.ui

import androidx.navigation.NavController

import com.draviria.android.feature.currency.api.navigation.CurrencyPickerDestination
import com.draviria.android.shared.ui.navigation.NavGraphBuilder
import com.draviria.android.shared.ui.navigation.experimentalModalSheet
import com.draviria.android.shared.ui.navigation.navigation
import com.draviria.navigationcompose.typed.createRoutePattern

fun NavGraphBuilder.currencyPickerNavigation(navController: NavController) {
    navigation<CurrencyPickerDestination>(createRoutePattern<Destinations.CurrencyPicker>()) {
        experimentalModalSheet<Destinations.CurrencyPicker> {
            // The sheet's receiver scope and the controller passed into the builder both go to the
            // screen.
            CurrencyPickerScreen(this, navController)
        }
    }
}
