package com.draviria.android.feature.settings.api.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

/**
 * Navigation contract of the app settings: the screens reached through [SettingsRootDestination].
 */
interface ISettingsNavContracts {

    fun navigationGraph(navGraphBuilder: NavGraphBuilder, navController: NavController)
}
