/*
 * Shows the onboarding dialog that asks for notification permission, and moves the shared
 * onboarding flow on once the user answers. The public composable gets a StepNotificationViewModel
 * from Koin for the current source. It registers a permission launcher whose result decides what
 * the view model is told before StepsViewModel.showNextStep is called. It passes three callbacks
 * to a private, stateless dialog. It also reports display once, and finishes the step when the
 * view model says permission was granted in system settings.
 */
package com.draviria.android.feature.onboarding.ui.notification

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.onboarding.R
import com.draviria.android.feature.onboarding.ui.StepsViewModel
import com.draviria.android.shared.permission.contract.NotificationPermissionContract
import com.draviria.android.shared.permission.contract.PermissionResult
import com.draviria.android.shared.utils.extension.openNotificationSettings
import com.draviria.android.shared.utils.extension.requireActivity
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Dialog
import kiwi.orbit.compose.ui.controls.Text
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun StepNotificationScreen(stepsViewModel: StepsViewModel) {
    val context = LocalContext.current
    val source = stepsViewModel.source
    // The parameters lambda is remembered with source as its key, so a new one is built only when
    // source changes.
    val viewModel = koinViewModel<StepNotificationViewModel>(
        parameters = remember(source) { { parametersOf(StepNotificationViewModel.Arguments(source)) } },
    )

    val permissionGrantedFromSettings = viewModel.permissionGrantedFromSettings.collectAsStateWithLifecycle()

    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        contract = NotificationPermissionContract(context.requireActivity())
    ) { permissionResult ->
        when (permissionResult) {
            // Granting and a one-time denial both count as finishing the step.
            PermissionResult.Granted, PermissionResult.DeniedOnce -> {
                viewModel.onStepCompleted()
                stepsViewModel.showNextStep()
            }

            // A permanent denial is reported on its own, but onboarding still moves on.
            PermissionResult.DeniedPermanently -> {
                viewModel.onPermissionPermanentlyDenied()
                stepsViewModel.showNextStep()
            }

            // No system prompt was shown because of an earlier permanent denial, so the settings
            // screen opens and the dialog stays. A later grant there reaches this screen through
            // permissionGrantedFromSettings.
            PermissionResult.IgnoredBecauseDeniedPermanently -> {
                context.openNotificationSettings()
            }

            // The request was interrupted: the dialog stays for another try.
            PermissionResult.Cancelled -> Unit
        }
    }

    // The arguments are positional: onDismiss, onPermissionClick, onRejectClick. Dismissing and
    // rejecting share the same completion path.
    StepNotificationScreen(
        { viewModel.onStepCompleted().run { stepsViewModel.showNextStep() } },
        {
            // The click is recorded before the system request starts. The contract needs no input,
            // so Unit is passed.
            viewModel.onPermissionButtonClick()
            notificationPermissionLauncher.launch(Unit)
        },
        { viewModel.onStepCompleted().run { stepsViewModel.showNextStep() } },
    )

    // Keyed on the view model, onDisplay runs once per instance, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.onDisplay()
    }

    // Permission may have been granted in the system settings meanwhile
    if (permissionGrantedFromSettings.value) {
        // This starts only once the flag turns true and the branch enters composition. While the
        // flag stays true, it does not run again.
        LaunchedEffect(viewModel) {
            viewModel.onStepCompleted()
            stepsViewModel.showNextStep()
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun StepNotificationScreen(
    onDismiss: () -> Unit,
    onPermissionClick: () -> Unit,
    onRejectClick: () -> Unit,
) {
    // Setting testTagsAsResourceId on the dialog's modifier exposes the test tags below as
    // resource ids to UI Automator.
    Dialog(
        onDismiss,
        { Text(stringResource(R.string.onboarding_notification_permission_title)) },
        { Text(stringResource(R.string.onboarding_notification_permission_description)) },
        {
            ButtonPrimary(
                onClick = onPermissionClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("button_grant_permission"),
            ) { Text(stringResource(R.string.onboarding_notification_button_grant_permission)) }
        },
        Modifier
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
            .testTag("step_notification_dialog"),
        {
            ButtonLinkPrimary(
                onClick = onRejectClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("button_dismiss"),
            ) { Text(stringResource(R.string.onboarding_notification_button_reject)) }
        },
    )
}
