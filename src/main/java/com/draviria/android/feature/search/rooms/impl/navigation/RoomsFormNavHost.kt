/*
 * Registers a dialog destination whose route, arguments and decoding all come from the serializer
 * of Destinations.AlertDialog, which keeps the three consistent. When the dialog is shown, the
 * back stack entry is decoded into that destination. Its content is formatted into a localized
 * message for MaterialAlertDialog, and closing the dialog pops it off the back stack.
 */
package com.draviria.android.feature.search.rooms.impl.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.draviria.android.feature.search.rooms.impl.ui.widget.MaterialAlertDialog
import com.draviria.navigationcompose.typed.createNavArguments
import com.draviria.navigationcompose.typed.createRoutePattern
import com.draviria.navigationcompose.typed.decodeArguments
import com.draviria.navigationcompose.typed.registerDestinationType
import kotlinx.serialization.serializer

fun NavGraphBuilder.roomsFormNavigation(navController: NavController) {
    val serializer = serializer<Destinations.AlertDialog>()
    registerDestinationType(Destinations.AlertDialog::class, serializer)
    dialog(
        route = createRoutePattern(serializer),
        arguments = createNavArguments(serializer),
        deepLinks = emptyList(),
    ) { navBackStackEntry ->
        val destination = decodeArguments(serializer, navBackStackEntry)
        MaterialAlertDialog(
            message = destination.content.format(),
            onClose = { navController.popBackStack() },
        )
    }
}

@Composable
private fun Destinations.AlertDialog.Content.format(): String {
    // The when has no else branch, so it must cover both Content subtypes. MaxStayDurationContent
    // passes maxStayDurationDays as the single format argument of its message resource.
    return when (this) {
        is Destinations.AlertDialog.Content.MaxStayDurationContent ->
            stringResource(message, maxStayDurationDays)
        is Destinations.AlertDialog.Content.SimpleMessageContent ->
            stringResource(message)
    }
}
