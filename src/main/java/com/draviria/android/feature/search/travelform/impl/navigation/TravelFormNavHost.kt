/*
 * Registers the travel form's two typed destinations on the nav graph: an alert dialog and a
 * travel-type picker bottom sheet. Both share the caller's NavController to close or navigate.
 */
package com.draviria.android.feature.search.travelform.impl.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.feature.search.travelform.impl.ui.screen.TravelTypePickerScreen
import com.draviria.android.feature.search.ui.widget.MaterialAlertDialog
import com.draviria.android.shared.ui.navigation.bottomsheet.bottomSheet
import com.draviria.navigationcompose.typed.dialog

fun NavGraphBuilder.travelFormNavigation(
    navController: NavController,
) {
    // Closing the dialog pops it off the back stack, so the previous screen shows again.
    dialog<Destinations.AlertDialog> {
        MaterialAlertDialog(
            messageResId = messageResId,
            onClose = { navController.popBackStack() },
        )
    }
    // The picker gets the NavController itself, so it handles its own closing and returns a
    // result.
    bottomSheet<Destinations.TravelTypePicker> {
        TravelTypePickerScreen(
            initTravelType = initTravelType,
            navController = navController,
        )
    }
}
