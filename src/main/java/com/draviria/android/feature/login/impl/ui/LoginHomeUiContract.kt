/*
 * Implements the login API's home-screen contract by passing every argument on to this module's
 * top-level LoginHomeScreen composable, where homeScreenOptions becomes options.
 */
package com.draviria.android.feature.login.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.draviria.android.feature.login.api.ui.ILoginHomeUiContract
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.tracking.event.model.common.Source

class LoginHomeUiContract : ILoginHomeUiContract {
    /**
     * The override must be composable so that it can call another composable.
     */
    @Composable
    override fun LoginHomeScreen(
        navController: NavController,
        source: Source,
        homeScreenOptions: ILoginNavContracts.HomeScreenOptions,
        footer: (@Composable () -> Unit)?,
    ) {
        // Qualified so the top-level screen is called instead of this member
        com.draviria.android.feature.login.impl.ui.LoginHomeScreen(
            source = source,
            options = homeScreenOptions,
            navController = navController,
            footer = footer
        )
    }
}
