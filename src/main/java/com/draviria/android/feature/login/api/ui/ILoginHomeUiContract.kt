package com.draviria.android.feature.login.api.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * The login home screen, for features that show it inside their own screens.
 */
interface ILoginHomeUiContract {

    @Composable
    fun LoginHomeScreen(
        navController: NavController,
        source: Source,
        homeScreenOptions: ILoginNavContracts.HomeScreenOptions,
        footer: (@Composable () -> Unit)?,
    )
}
