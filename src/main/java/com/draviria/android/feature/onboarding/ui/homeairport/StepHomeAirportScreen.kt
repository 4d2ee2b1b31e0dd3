/*
 * Shows the home airport step: the current choice or a placeholder, which opens the place picker
 * when tapped. The picker answers through a fragment result on the activity. The listener turns
 * the first picked id into a place through IPlaceRepository and hands it to the view model, whose
 * homeAirport flow redraws the text. Display, continue and skip run through PlainStepScreen with
 * the view model as key.
 */
package com.draviria.android.feature.onboarding.ui.homeairport

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.onboarding.R
import com.draviria.android.feature.onboarding.ui.PlainStepScreen
import com.draviria.android.feature.onboarding.ui.StepsViewModel
import com.draviria.android.feature.places.api.domain.IPlaceRepository
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts
import com.draviria.android.feature.search.placepicker.api.PlacePickerResult
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.view.extension.showPicker
import com.draviria.android.shared.utils.extension.requireActivity
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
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
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val placePickerNavContracts = koinInject<IPlacePickerNavContracts>()
    val placeRepository = koinInject<IPlaceRepository>()
    val scope = rememberCoroutineScope()
    // The place picker gives the ids of the places picked: the first one's place is the home airport.
    LaunchedEffect(context, lifecycleOwner) {
        // The listener is tied to lifecycleOwner, so it is removed when that owner is destroyed,
        // and registering again for the same key replaces the previous listener. The request key
        // and the Source.ONBOARDING passed to createPlacePicker below must stay in step.
        context.requireActivity().supportFragmentManager.setFragmentResultListener(
            placePickerNavContracts.getRequestKey(Source.ONBOARDING),
            lifecycleOwner,
        ) { _, bundle ->
            val id = (bundle.getSerializable("place_picker_result") as? PlacePickerResult.Ids)?.ids?.firstOrNull()
                ?: return@setFragmentResultListener
            // The lookup runs in the composition's scope and is cancelled if the step leaves. An
            // id with no place in the result selects nothing. A result that is not
            // PlacePickerResult.Ids, or that has no ids, is dropped above.
            scope.launch { placeRepository.getPlacesById(listOf(id))[id]?.let(viewModel::onHomeAirportSelect) }
        }
    }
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
            modifier = Modifier.padding(top = 16.dp).clickable {
                // The current home airport is passed as preselected, so an empty list is sent when
                // none is set yet.
                context.requireActivity().showPicker(
                    placePickerNavContracts.createPlacePicker(
                        type = IPlacePickerNavContracts.Type.HOME_LOCATION,
                        selectedPlaces = listOfNotNull(homeAirport),
                        source = Source.ONBOARDING,
                    )
                )
            },
        )
    }
}
