/*
 * Shows the currency step: a list of the enabled currencies with the picked one tinted, wired
 * through PlainStepScreen to its own StepCurrencyViewModel. A tap only changes the pick in the
 * view model. The choice is kept when the host's continue click arrives, and a skip click goes to
 * the view model's onSkip.
 */
package com.draviria.android.feature.onboarding.ui.currency

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.draviria.android.feature.onboarding.R
import com.draviria.android.feature.onboarding.ui.PlainStepScreen
import com.draviria.android.feature.onboarding.ui.StepsViewModel
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ListChoice
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun StepCurrencyScreen(
    stepsViewModel: StepsViewModel,
    @Suppress("UNUSED_PARAMETER") navController: NavHostController,
    continueClickEvent: Flow<Unit>,
    skipClickEvent: Flow<Unit>,
) {
    // The view model gets the onboarding's source as its argument, so its tracking events carry
    // the same source as those of StepsViewModel.
    val viewModel = koinViewModel<StepCurrencyViewModel> {
        parametersOf(StepCurrencyViewModel.Arguments(stepsViewModel.source))
    }
    val selected by viewModel.selectedCurrency.collectAsStateWithLifecycle()
    // The view model doubles as the LaunchedEffect key, so onDisplay and the click collectors
    // start once per view model instance, not on each recomposition.
    PlainStepScreen(
        stepsViewModel, viewModel, continueClickEvent, skipClickEvent,
        onDisplay = viewModel::onDisplay,
        onContinue = viewModel::onContinue,
        onSkip = viewModel::onSkip,
        title = stringResource(R.string.mobile_core_onboarding_title_set_your_currency),
        text = stringResource(R.string.mobile_core_onboarding_text_no_bad_exchange_fees),
    ) {
        // Items are matched to the pick by code rather than by identity.
        viewModel.currencies.forEach { currency ->
            val isSelected = currency.code == selected.code
            ListChoice(
                onClick = { viewModel.onCurrencySelect(currency) },
                modifier = Modifier.testTag("currency_${currency.code}"),
                title = {
                    Text(
                        text = "${currency.code} ${currency.name}",
                        color = if (isSelected) OrbitTheme.colors.primary.normal else OrbitTheme.colors.content.normal,
                    )
                },
            )
        }
    }
}
