/*
 * Renders the return-trip search form: origin and destination fields plus outbound and return date
 * fields, all driven by a Koin-provided view model. The public composable collects the model's
 * loading flag and sector with lifecycle awareness, installs the navigation handler, and passes
 * plain state to a stateless private overload. Taps become ReturnEvent values sent to the model.
 * The model answers with ReturnNavigationAction values, which the handler turns into calendar or
 * place picker screens through injected navigation contracts.
 */
package com.draviria.android.feature.search.travelform.impl.ui.screen.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts
import com.draviria.android.feature.search.travelform.impl.R
import com.draviria.android.feature.search.travelform.impl.ui.event.ReturnEvent
import com.draviria.android.feature.search.travelform.impl.ui.event.ReturnNavigationAction
import com.draviria.android.feature.search.travelform.impl.ui.extension.isSwitchButtonVisible
import com.draviria.android.feature.search.travelform.impl.ui.extension.toTravelFormStringValue
import com.draviria.android.feature.search.travelform.impl.ui.screen.controls.Destinations
import com.draviria.android.feature.search.travelform.impl.ui.viewmodel.TravelFormReturnViewModel
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.ui.forms.FormField
import com.draviria.android.shared.ui.compose.extension.resolveToString
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.view.extension.showPicker
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Surface
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
private fun NavigationActionHandler(model: TravelFormReturnViewModel) {
    // The context is read during composition so that the effect's callback can later launch
    // pickers from the current Android context.
    val context = LocalContext.current

    // Both contracts come from Koin and are used only to build picker APIs from the arguments that
    // each action carries.
    val calendarNavContracts = koinInject<ICalendarNavContracts>()
    val placePickerNavContracts = koinInject<IPlacePickerNavContracts>()

    // NavigationEffect observes the model's navigationAction. The when maps each action type to
    // its matching contract, then shows the resulting picker.
    NavigationEffect(model.navigationAction) { action ->
        when (action) {
            is ReturnNavigationAction.ShowCalendarPicker -> {
                val api = calendarNavContracts.createShowCalendarPicker(action.arguments)
                context.showPicker(api)
            }
            is ReturnNavigationAction.ShowPlacePicker -> {
                val placePickerApi = placePickerNavContracts.createPlacePicker(action.arguments)
                context.showPicker(placePickerApi)
            }
        }
    }
}

@Composable
fun ReturnContentWidget() {
    // koinViewModel ties the model to the current ViewModelStoreOwner, so it survives
    // recomposition and configuration changes.
    val model = koinViewModel<TravelFormReturnViewModel>()
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, then
    // resumes with the latest value.
    val isLoading by model.isLoading.collectAsStateWithLifecycle()
    val sector by model.sector.collectAsStateWithLifecycle()

    // The handler is composed next to the content, so navigation actions are observed for as long
    // as this widget is on screen.
    NavigationActionHandler(model)
    ReturnContentWidget(
        sector = sector,
        isLoading = isLoading,
        onReturnEvent = model::onReturnEvent,
    )
}

/**
 * The stateless overload receives already-collected state and one event callback, so it never
 * touches the view model directly.
 */
@Composable
private fun ReturnContentWidget(
    sector: TravelParamsSector,
    isLoading: Boolean,
    onReturnEvent: (ReturnEvent) -> Unit,
) {
    Surface {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The switch button's visibility is derived from the sector. Each click callback
            // forwards a fixed ReturnEvent instead of holding any logic here.
            Destinations(
                departure = sector.departure,
                destination = sector.destination,
                isLoading = isLoading,
                isSwitchButtonVisible = sector.isSwitchButtonVisible(),
                onFromClick = { onReturnEvent(ReturnEvent.OnFromClick) },
                onToClick = { onReturnEvent(ReturnEvent.OnToClick) },
                onSwitchDestinationsClick = {
                    onReturnEvent(ReturnEvent.OnSwitchDestinationsClick)
                },
            )
            // The departure status is turned into display text by toTravelFormStringValue and then
            // resolved to a String during composition. The test tag lets UI tests find this field.
            FormField(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("DepartureDateTag"),
                icon = Icons.Calendar,
                label = stringResource(R.string.form_search_date),
                value = sector.departureStatus.toTravelFormStringValue().resolveToString(),
                onClick = { onReturnEvent(ReturnEvent.OnDepartureDateClick) },
                isLoading = isLoading,
            )
            // The return date follows the same pattern. The same isLoading value is passed to both
            // date fields and to Destinations, so they all show loading together.
            FormField(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("ReturnDateTag"),
                icon = Icons.Calendar,
                label = stringResource(R.string.form_search_return),
                value = sector.returnStatus.toTravelFormStringValue().resolveToString(),
                onClick = { onReturnEvent(ReturnEvent.OnReturnDateClick) },
                isLoading = isLoading,
            )
        }
    }
}
