/*
 * Implements the feature's navigation contract by handing the host's graph builder and controller
 * to the feature's own graph extension.
 */
package com.draviria.android.feature.notification.settings.impl.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.feature.notification.settings.api.navigation.INotificationSettingsNavContracts
import com.draviria.android.feature.notification.settings.impl.ui.notificationSettingsNavigation

/**
 * Adds this feature's destinations to the host graph, passing the controller through unchanged.
 */
class NotificationSettingsNavContracts : INotificationSettingsNavContracts {

    override fun navigationGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavController,
    ) {
        // Called while the host builds its graph. Destinations are defined in
        // notificationSettingsNavigation, so adding one there needs no change here.
        navGraphBuilder.notificationSettingsNavigation(navController)
    }
}
