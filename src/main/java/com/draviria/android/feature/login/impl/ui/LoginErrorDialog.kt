package com.draviria.android.feature.login.impl.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.android.feature.login.impl.ui.controls.MaterialAlertDialog

/**
 * Shows a login error over the screen beneath; dismissing or confirming goes back to that screen.
 */
@Composable
internal fun LoginErrorDialog(arguments: Destinations.LoginError, navController: NavController) {
    MaterialAlertDialog(
        text = arguments.errorMessage,
        onDismissRequest = { navController.popBackStack() },
        onButtonClick = { navController.popBackStack() },
    )
}
