/*
 * Shows the welcome step and drives the steps view model directly. Continue reports the click to
 * the step's view model and then asks for the next step. Cancel and back each report their own
 * event and then close the onboarding with a null argument. Display is reported once per view
 * model, and skip clicks from the shared skip event flow are forwarded to the view model.
 */
package com.draviria.android.feature.onboarding.ui.welcome

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.onboarding.R
import com.draviria.android.feature.onboarding.ui.StepScreenLayout
import com.draviria.android.feature.onboarding.ui.StepsViewModel
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun StepWelcomeScreen(
    stepsViewModel: StepsViewModel,
    skipClickEvent: Flow<Unit>,
) {
    // The Arguments carry stepsViewModel.source into the view model's constructor parameters.
    val viewModel = koinViewModel<StepWelcomeViewModel> {
        parametersOf(StepWelcomeViewModel.Arguments(stepsViewModel.source))
    }
    // Kept apart from the skip collection, so display is reported once per view model even if the
    // skip flow instance changes.
    LaunchedEffect(viewModel) { viewModel.onDisplay() }
    // Keyed on both values, so a new skip flow restarts the collection; collect suspends for the
    // life of the effect.
    LaunchedEffect(viewModel, skipClickEvent) {
        skipClickEvent.collect { viewModel.onSkipOnboardingClick() }
    }
    // The view model's back handling runs first, then the close, passing the same null as the
    // cancel button does.
    BackHandler {
        viewModel.onBack()
        stepsViewModel.onCloseButtonClick(null)
    }
    StepScreenLayout(
        title = stringResource(R.string.mobile_core_onboarding_title_fly_for_memories),
        text = null,
    ) {
        // The click is reported to this step's view model first, and then the steps view model
        // moves to the next step.
        ButtonPrimary(
            onClick = {
                viewModel.onContinueButtonClick()
                stepsViewModel.showNextStep()
            },
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .testTag("step_welcome_continue_button"),
            content = ComposableSingletons.StepWelcomeScreenKt.buttonShowMeHow,
        )
        // Cancel is offered only when the view model allows it; like back, it reports its own
        // event before closing the onboarding.
        if (viewModel.showCancelButton) {
            ButtonLinkPrimary(
                onClick = {
                    viewModel.onCancelButtonClick()
                    stepsViewModel.onCloseButtonClick(null)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("step_welcome_cancel_button"),
                content = ComposableSingletons.StepWelcomeScreenKt.buttonTakeMeToSearch,
            )
        }
    }
}
