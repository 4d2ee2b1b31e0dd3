/*
 * Contract through which the notification settings feature adds its screens to a navigation graph,
 * using the given controller.
 */
package com.draviria.android.feature.notification.settings.api.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

interface INotificationSettingsNavContracts {

    fun navigationGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavController,
    )
}
