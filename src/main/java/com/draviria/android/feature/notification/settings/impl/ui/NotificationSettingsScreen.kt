/*
 * Holds two composables for the settings screen. The stateful one gets the view model and collects
 * its loading and banner flows. It wires up the permission launcher, the banner and the three
 * section slots, then hands them to the stateless one, which lays out the scaffold. An edit button
 * in any section opens the channels bottom sheet for its setting. Permission results go back to
 * the view model or open the system settings.
 */
package com.draviria.android.feature.notification.settings.impl.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.draviria.android.feature.notification.banner.api.ui.INotificationBannerFactory
import com.draviria.android.feature.notification.settings.impl.domain.NotificationSetting
import com.draviria.android.feature.notificationsettings.impl.R
import com.draviria.android.shared.permission.contract.NotificationPermissionContract
import com.draviria.android.shared.permission.contract.PermissionResult
import com.draviria.android.shared.utils.extension.openNotificationSettings
import com.draviria.android.shared.utils.extension.requireActivity
import com.draviria.navigationcompose.typed.navigate
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.controls.TopAppBar
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
internal fun NotificationSettingsScreen(navController: NavController) {
    // koinViewModel keeps the same instance across recompositions, so loading is not restarted on
    // each redraw.
    val viewModel = koinViewModel<NotificationSettingsViewModel>()
    // The activity is needed both by the permission contract and to open the system notification
    // settings.
    val activity = LocalContext.current.requireActivity()
    // collectAsStateWithLifecycle stops collecting while the screen is below the started state and
    // picks up the latest value when it returns.
    val isNotificationBannerVisible by viewModel.isNotificationBannerVisible.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    // A request skipped because of an earlier permanent denial opens the system settings instead.
    val notificationPermissionLauncher =
        rememberLauncherForActivityResult(contract = NotificationPermissionContract(activity)) { result ->
            when (result) {
                // The view model refreshes the permission status, and the banner's visibility
                // depends on it.
                PermissionResult.Granted -> viewModel.onNotificationPermissionGranted()
                // The denial is stored through the permission repository.
                PermissionResult.DeniedPermanently -> viewModel.onNotificationPermissionPermanentlyDenied()
                PermissionResult.IgnoredBecauseDeniedPermanently -> activity.openNotificationSettings()
                // A cancel or a single denial changes nothing; the banner stays and can ask again.
                PermissionResult.Cancelled, PermissionResult.DeniedOnce -> Unit
            }
        }
    // Shared by all three sections; each passes its own setting to open the sheet for it.
    val onEditButtonClick: (NotificationSetting) -> Unit = { setting ->
        navController.navigate(Destinations.NotificationChannelsBottomSheet(setting))
    }

    // The view model is only touched inside these slots, so the stateless overload below takes
    // just values and lambdas.
    NotificationSettingsScreen(
        isNotificationBannerVisible,
        isLoading,
        notificationBanner = {
            koinInject<INotificationBannerFactory>().NotificationPermissionBanner(
                { notificationPermissionLauncher.launch(Unit) },
                null,
                Modifier,
                OrbitTheme.elevations.none,
                RectangleShape,
            )
        },
        yourBookingsSection = { YourBookingsSection(viewModel, onEditButtonClick) },
        travelForLessSection = { TravelForLessSection(viewModel, onEditButtonClick) },
        feedbackSection = { FeedbackSection(viewModel, onEditButtonClick) },
        onNavigateUp = { navController.navigateUp() },
    )
}

/**
 * Stateless: the sections come as slots, so previews can fill them without a view model. The
 * banner shows above the sections only while [isNotificationBannerVisible].
 */
@Composable
internal fun NotificationSettingsScreen(
    isNotificationBannerVisible: Boolean,
    isLoading: Boolean,
    notificationBanner: @Composable () -> Unit,
    yourBookingsSection: @Composable () -> Unit,
    travelForLessSection: @Composable () -> Unit,
    feedbackSection: @Composable () -> Unit,
    onNavigateUp: () -> Unit,
) {
    // The test tag lets UI tests find the screen.
    Scaffold(
        modifier = Modifier.testTag("notification_settings_screen"),
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.mobile_core_notifications_title_notifications)) },
                onNavigateUp = onNavigateUp,
            )
        },
    ) { contentPadding ->
        if (isLoading) {
            // fillMaxSize followed by wrapContentSize centres the indicator in the space left
            // after the content padding.
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxSize()
                    .wrapContentSize(),
            )
        } else {
            // One scroll container holds both the banner and the sections, so the banner scrolls
            // away with the content.
            Column(
                modifier = Modifier
                    .padding(contentPadding)
                    .verticalScroll(rememberScrollState()),
            ) {
                // The banner sits outside the padded column below, so it spans the full width
                // without the 16 dp inset.
                if (isNotificationBannerVisible) notificationBanner()
                // 16 dp around the sections and 32 dp between them.
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(32.dp),
                ) {
                    // The sections appear in the order they are called here.
                    yourBookingsSection()
                    travelForLessSection()
                    feedbackSection()
                }
            }
        }
    }
}
