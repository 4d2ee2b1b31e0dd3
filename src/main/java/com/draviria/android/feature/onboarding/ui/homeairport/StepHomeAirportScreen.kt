package com.draviria.android.feature.onboarding.ui.homeairport

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.onboarding.R
import com.draviria.android.feature.onboarding.ui.PlainStepScreen
import com.draviria.android.feature.onboarding.ui.StepsViewModel
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun StepHomeAirportScreen(
    stepsViewModel: StepsViewModel,
    continueClickEvent: Flow<Unit>,
    skipClickEvent: Flow<Unit>,
) {
    val viewModel = koinViewModel<StepHomeAirportViewModel> {
        parametersOf(StepHomeAirportViewModel.Arguments(stepsViewModel.source))
    }
    val homeAirport by viewModel.homeAirport.collectAsStateWithLifecycle()
    PlainStepScreen(
        stepsViewModel, viewModel, continueClickEvent, skipClickEvent,
        onDisplay = viewModel::onDisplay,
        onContinue = viewModel::onContinue,
        onSkip = viewModel::onSkip,
        title = stringResource(R.string.mobile_core_onboarding_title_set_your_airport),
        text = stringResource(R.string.mobile_core_onboarding_text_well_recommend_trips),
    ) {
        Text(
            text = homeAirport?.name ?: stringResource(R.string.mobile_account_onboarding_departure_placeholder),
            modifier = Modifier.padding(top = 16.dp),
        )
    }
}
