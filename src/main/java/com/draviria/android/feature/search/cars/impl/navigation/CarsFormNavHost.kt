/*
 * Adds the cars form destinations to a navigation graph: one alert dialog whose arguments are
 * carried through a serializer-generated route, and one drivers age bottom sheet. Both
 * destinations receive the NavController so their screens can navigate or close themselves.
 */
package com.draviria.android.feature.search.cars.impl.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.draviria.android.feature.search.cars.impl.ui.screen.DriversAgePickerScreen
import com.draviria.android.feature.search.ui.widget.MaterialAlertDialog
import com.draviria.android.shared.ui.navigation.bottomsheet.bottomSheet
import com.draviria.navigationcompose.typed.createNavArguments
import com.draviria.navigationcompose.typed.createRoutePattern
import com.draviria.navigationcompose.typed.decodeArguments
import com.draviria.navigationcompose.typed.registerDestinationType
import kotlinx.serialization.serializer

fun NavGraphBuilder.carsFormNavigation(navController: NavController) {
    // dialogs
    val alertDialogSerializer = serializer<Destinations.AlertDialog>()
    // Registers the destination type with its serializer before the route pattern and arguments
    // are built from that same serializer.
    registerDestinationType(Destinations.AlertDialog::class, alertDialogSerializer)
    dialog(
        alertDialogSerializer.createRoutePattern(),
        alertDialogSerializer.createNavArguments(),
        emptyList()
    ) { navBackStackEntry ->
        val destination = alertDialogSerializer.decodeArguments(navBackStackEntry)
        // The message resource comes from arguments decoded back out of the back stack entry, and
        // popBackStack is passed so the dialog can remove its own entry.
        MaterialAlertDialog(destination.messageResId, navController::popBackStack)
    }

    // bottom sheets
    bottomSheet<Destinations.DriversAgePicker> {
        // driversAge is read unqualified, so it comes from the lambda's receiver rather than a
        // local value.
        DriversAgePickerScreen(driversAge, navController)
    }
}
