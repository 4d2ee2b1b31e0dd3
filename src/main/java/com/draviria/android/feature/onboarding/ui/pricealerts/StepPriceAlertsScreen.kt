/*
 * Shows the price alerts step through the shared plain step layout, with its title and text taken
 * from string resources. The step's view model comes from Koin, built with the source of the
 * surrounding steps view model. The view model's display and continue handlers are passed on,
 * while skipping has no handler on this step.
 */
package com.draviria.android.feature.onboarding.ui.pricealerts

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.onboarding.R
import com.draviria.android.feature.onboarding.ui.PlainStepScreen
import com.draviria.android.feature.onboarding.ui.StepsViewModel
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun StepPriceAlertsScreen(
    stepsViewModel: StepsViewModel,
    continueClickEvent: Flow<Unit>,
    skipClickEvent: Flow<Unit>,
) {
    // The Arguments carry stepsViewModel.source into the view model's constructor parameters.
    val viewModel = koinViewModel<StepPriceAlertsViewModel> {
        parametersOf(StepPriceAlertsViewModel.Arguments(stepsViewModel.source))
    }
    // onSkip is an empty lambda, so this step's view model has nothing to run on a skip click.
    PlainStepScreen(
        stepsViewModel, viewModel, continueClickEvent, skipClickEvent,
        onDisplay = viewModel::onDisplay,
        onContinue = viewModel::onContinue,
        onSkip = {},
        title = stringResource(R.string.mobile_core_onboarding_title_play_smart_with_prices),
        text = stringResource(R.string.mobile_core_onboarding_text_set_price_alerts_to_find_out_first),
    )
}
