/*
 * Registers the notification settings graph under its root destination. The settings screen opens
 * first, and a channels bottom sheet and a permission request dialog are further destinations. All
 * three receive the same navController passed in, so they can move to each other and pop back.
 */
package com.draviria.android.feature.notification.settings.impl.ui

import com.draviria.android.feature.notification.settings.api.navigation.NotificationSettingsRootDestination
import com.draviria.android.shared.ui.navigation.NavGraphBuilder
import com.draviria.android.shared.ui.navigation.bottomsheet.bottomSheet
import com.draviria.android.shared.ui.navigation.composable
import com.draviria.navigationcompose.typed.createRoutePattern
import com.draviria.navigationcompose.typed.dialog
import com.draviria.android.shared.ui.navigation.navigation
import androidx.navigation.NavController

fun NavGraphBuilder.notificationSettingsNavigation(navController: NavController) {
    // Navigating to the root destination lands on Settings, because the start route is built from
    // that destination's route pattern.
    navigation<NotificationSettingsRootDestination>(
        startDestination = createRoutePattern<Destinations.Settings>()
    ) {
        composable<Destinations.Settings> {
            NotificationSettingsScreen(navController)
        }

        bottomSheet<Destinations.NotificationChannelsBottomSheet>(
            deepLinks = emptyList()
        ) {
            NotificationChannelsBottomSheet(
                this,
                navController
            )
        }

        dialog<Destinations.NotificationPermissionRequest>(
            deepLinks = emptyList()
        ) {
            NotificationPermissionRequestDialog(navController = navController)
        }
    }
}
