/*
 * Shows the search step through the shared plain step layout, with its title and text taken from
 * string resources. Its view model comes from Koin, built with the source of the surrounding steps
 * view model. Only the display and continue handlers reach the view model; skipping has no handler
 * here.
 */
package com.draviria.android.feature.onboarding.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.onboarding.R
import com.draviria.android.feature.onboarding.ui.PlainStepScreen
import com.draviria.android.feature.onboarding.ui.StepsViewModel
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun StepSearchScreen(
    stepsViewModel: StepsViewModel,
    continueClickEvent: Flow<Unit>,
    skipClickEvent: Flow<Unit>,
) {
    // The Arguments carry stepsViewModel.source into the view model's constructor parameters.
    val viewModel = koinViewModel<StepSearchViewModel> {
        parametersOf(StepSearchViewModel.Arguments(stepsViewModel.source))
    }
    // onSkip is an empty lambda, so a skip click runs nothing in this step's view model.
    PlainStepScreen(
        stepsViewModel, viewModel, continueClickEvent, skipClickEvent,
        onDisplay = viewModel::onDisplay,
        onContinue = viewModel::onContinue,
        onSkip = {},
        title = stringResource(R.string.mobile_core_onboarding_title_anywhere_is_valid_choice),
        text = stringResource(R.string.mobile_core_onboarding_text_pick_your_dream_destination),
    )
}
