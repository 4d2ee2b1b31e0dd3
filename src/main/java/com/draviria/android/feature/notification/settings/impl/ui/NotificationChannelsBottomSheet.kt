/*
 * Shows a bottom sheet for one notification setting: its title, its description and a
 * push-notification switch whose enabled and checked state come from the view model. The public
 * composable reads the setting from the destination, gets a view model from Koin built with that
 * destination, and registers a permission launcher. It then wires two effects into a loop. When
 * the view model emits TurnOnNotificationsAction, the app navigates to
 * NotificationPermissionRequest. When that route returns StartRequest to this sheet, the launcher
 * runs. The permission outcome goes back to the view model or opens the system notification
 * settings.
 */
package com.draviria.android.feature.notification.settings.impl.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.launch
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.notification.settings.impl.domain.NotificationSetting
import com.draviria.android.feature.notification.settings.impl.usecase.ChannelState
import com.draviria.android.feature.notificationsettings.impl.R
import com.draviria.android.shared.permission.contract.NotificationPermissionContract
import com.draviria.android.shared.permission.contract.PermissionResult
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.utils.extension.openNotificationSettings
import com.draviria.android.shared.utils.extension.requireActivity
import com.draviria.navigationcompose.typed.ResultEffect
import com.draviria.navigationcompose.typed.createRoutePattern
import com.draviria.navigationcompose.typed.navigate
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Switch
import kiwi.orbit.compose.ui.controls.Text
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import androidx.navigation.NavController

@Composable
internal fun NotificationChannelsBottomSheet(
    destination: Destinations.NotificationChannelsBottomSheet,
    navController: NavController,
) {
    val context: Context = LocalContext.current
    // Captured once by remember, so a different setting on a later recomposition at this call site
    // would not change the title or description.
    val notificationSetting: NotificationSetting = remember { destination.setting }
    // Passing the destination through parametersOf hands it to the Koin definition, so the view
    // model is built for this specific sheet.
    val viewModel: NotificationChannelsViewModel = koinViewModel { parametersOf(destination) }
    // Registered on every composition, before the effects below, so the launcher already exists
    // when a StartRequest result arrives.
    val permissionLauncher: ManagedActivityResultLauncher<Unit, PermissionResult> =
        registerNotificationPermissionLauncher(context, viewModel)

    NotificationChannelsBottomSheet(
        title = notificationSetting.getTitle(context),
        description = notificationSetting.getDescription(context),
        pushNotificationsState = viewModel.pushNotificationState.collectAsStateWithLifecycle().value,
        onPushNotificationsCheckedChange = viewModel::onPushNotificationsCheckedChange
    )
    NavigationActionHandler(viewModel, navController)
    NavigationResultHandler(navController, permissionLauncher)
}

@Composable
private fun NavigationResultHandler(
    navController: NavController,
    notificationLauncher: ManagedActivityResultLauncher<Unit, PermissionResult>,
) {
    // Only results of this type sent back to the route matching the
    // NotificationChannelsBottomSheet pattern reach this block.
    ResultEffect<Destinations.NotificationPermissionRequest.Result>(
        navController,
        createRoutePattern<Destinations.NotificationChannelsBottomSheet>(),
    ) { result ->
        when (result) {
            Destinations.NotificationPermissionRequest.Result.StartRequest -> {
                // The contract's input is Unit, so the no-argument launch extension starts the
                // request.
                notificationLauncher.launch()
            }
            else -> {}
        }
    }
}

@Composable
private fun NotificationChannelsBottomSheet(
    title: String,
    description: String,
    pushNotificationsState: ChannelState,
    onPushNotificationsCheckedChange: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .testTag("notification_channel_bottom_sheet"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = OrbitTheme.typography.title2,
        )
        Spacer(Modifier.height(4.dp))

        Text(
            text = description,
        )
        Spacer(Modifier.height(24.dp))

        // Unless the state allows it, the switch is disabled. The switch position always mirrors
        // the view model's active flag, so toggling only sends the new value, and the view model
        // decides what state comes back.
        ChannelRow(
            icon = Icons.Notification,
            title = stringResource(R.string.mobile_core_notifications_channel_push_notification),
            isEnabled = pushNotificationsState.enabled,
            isChecked = pushNotificationsState.active,
            modifier = Modifier.testTag("push_notifications_row"),
            onCheckedChange = onPushNotificationsCheckedChange,
        )
        Spacer(Modifier.height(32.dp))
    }
}

@Composable
private fun ChannelRow(
    icon: Painter,
    title: String,
    isEnabled: Boolean,
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The image has no content description because the title text next to it names the row.
        Image(
            painter = icon,
            contentDescription = null,
        )
        Spacer(Modifier.width(16.dp))
        // Weight 1 gives the title all the width left over, which pushes the switch to the row's
        // end.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            style = OrbitTheme.typography.bodyNormalMedium,
        )
        Switch(
            checked = isChecked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.testTag("row_switch"),
            enabled = isEnabled,
        )
    }
}

@Composable
private fun registerNotificationPermissionLauncher(
    context: Context,
    viewModel: NotificationChannelsViewModel,
): ManagedActivityResultLauncher<Unit, PermissionResult> =
    rememberLauncherForActivityResult(
        NotificationPermissionContract(context.requireActivity()),
    ) { result ->
        when (result) {
            // Only these three outcomes trigger any action; every other result is ignored.
            PermissionResult.Granted -> viewModel.onPermissionGranted()
            PermissionResult.DeniedPermanently -> viewModel.onPermissionPermanentDenial()
            // Once the permission has been denied permanently, asking again does nothing, so the
            // user is sent to the system notification settings instead.
            PermissionResult.IgnoredBecauseDeniedPermanently -> context.openNotificationSettings()
            else -> {}
        }
    }

@Composable
private fun NavigationActionHandler(
    viewModel: NotificationChannelsViewModel,
    navController: NavController,
) {
    com.draviria.android.shared.ui.compose.navigation.NavigationEffect(viewModel.navigationAction) { action ->
        when (action) {
            // This is the only action that is handled; it opens the permission-request
            // destination, whose result comes back through NavigationResultHandler.
            NotificationChannelsViewModel.NavigationAction.TurnOnNotificationsAction ->
                navController.navigate(Destinations.NotificationPermissionRequest)
            else -> {}
        }
    }
}
