/*
 * Registers the personal-details subgraph under PersonalDetailsRootDestination, so other features
 * enter it through that one root. The main screen is the start destination. Avatar editing, avatar
 * removal, camera permission and connection errors open as dialogs, and account deletion opens as
 * a modal sheet. Every destination navigates with the NavController the caller passes in.
 */
package com.draviria.android.feature.personaldetails.impl.ui

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.feature.personaldetails.api.navigation.PersonalDetailsRootDestination
import com.draviria.android.feature.personaldetails.impl.ui.deleteaccount.DeleteAccountScreen
import com.draviria.android.feature.personaldetails.impl.ui.dialog.CameraPermissionDialog
import com.draviria.android.feature.personaldetails.impl.ui.dialog.ConnectionErrorDialog
import com.draviria.android.feature.personaldetails.impl.ui.dialog.EditAvatarDialog
import com.draviria.android.feature.personaldetails.impl.ui.dialog.RemoveAvatarDialog
import com.draviria.android.feature.personaldetails.impl.ui.personaldetails.PersonalDetailsScreen
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.ui.navigation.composable
import com.draviria.android.shared.ui.navigation.dialog
import com.draviria.android.shared.ui.navigation.experimentalModalSheet
import com.draviria.android.shared.ui.navigation.navigation
import com.draviria.navigationcompose.typed.createRoutePattern
import org.koin.compose.koinInject

public fun NavGraphBuilder.personalDetailsNavigation(navController: NavController) {
    // The start destination is the route pattern of the typed PersonalDetails destination, so it
    // has to match the route that the first composable below registers.
    navigation<PersonalDetailsRootDestination>(
        startDestination = createRoutePattern<Destinations.PersonalDetails>()
    ) {
        composable<Destinations.PersonalDetails> {
            PersonalDetailsScreen(navController = navController)
        }
        dialog<Destinations.EditAvatar> {
            EditAvatarDialog(
                isRemoveAvailable,
                navController = navController
            )
        }
        dialog<Destinations.RemoveAvatar> {
            RemoveAvatarDialog(navController = navController)
        }
        dialog<Destinations.CameraPermission> {
            CameraPermissionDialog(navController = navController)
        }
        // Account deletion is the only destination here built with the modal-sheet builder.
        experimentalModalSheet<Destinations.DeleteAccount> {
            DeleteAccountScreen(navController = navController)
        }
        dialog<Destinations.ConnectionError> {
            ConnectionErrorDialog(
                networkHelper = koinInject<NetworkHelper>(),
                navController = navController
            )
        }
    }
}
