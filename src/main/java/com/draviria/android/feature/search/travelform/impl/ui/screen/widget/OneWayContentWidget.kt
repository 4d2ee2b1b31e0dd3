/*
 * Builds the one-way travel search form and links it to its view model. The public composable gets
 * the model from Koin, collects its loading flag and sector as lifecycle-aware state, installs the
 * navigation handler, and passes state plus the model's event function to a private layout that
 * holds no state. Each click in the layout becomes a OneWayEvent sent to the model. Navigation
 * actions the model emits come back through the handler, which builds a calendar or place picker
 * fragment and hands it to showPicker.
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
import com.draviria.android.feature.search.travelform.impl.ui.event.OneWayEvent
import com.draviria.android.feature.search.travelform.impl.ui.event.OneWayNavigationAction
import com.draviria.android.feature.search.travelform.impl.ui.extension.isSwitchButtonVisible
import com.draviria.android.feature.search.travelform.impl.ui.extension.toTravelFormStringValue
import com.draviria.android.feature.search.travelform.impl.ui.screen.controls.Destinations
import com.draviria.android.feature.search.travelform.impl.ui.viewmodel.TravelFormOneWayViewModel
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
private fun NavigationActionHandler(model: TravelFormOneWayViewModel) {
    // The context is the receiver that showPicker needs to display a fragment.
    val context = LocalContext.current
    // Both nav contracts come from Koin and only build the picker fragments; this handler decides
    // which one to use.
    val calendarNavContracts = koinInject<ICalendarNavContracts>()

    val placePickerNavContracts = koinInject<IPlacePickerNavContracts>()

    // Each action emitted by the model's navigation flow opens one picker; the picker comes from
    // the matching nav contract, built from the arguments the action carries.
    NavigationEffect(navigationAction = model.navigationAction) { action ->
        when (action) {
            is OneWayNavigationAction.ShowCalendarPicker -> context.showPicker(
                fragment = calendarNavContracts.createShowCalendarPicker(calendarPickerArguments = action.arguments),
            )

            is OneWayNavigationAction.ShowPlacePicker -> context.showPicker(
                fragment = placePickerNavContracts.createPlacePicker(arguments = action.arguments),
            )
        }
    }
}

@Composable
fun OneWayContentWidget() {
    // The handler and the layout must use this same instance, so events sent by the layout lead to
    // actions that the handler collects.
    val model: TravelFormOneWayViewModel = koinViewModel()
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and
    // recomposes the form when either value changes.
    val isLoading by model.isLoading.collectAsStateWithLifecycle()
    val sector by model.sector.collectAsStateWithLifecycle()

    // The handler is set up here, next to the layout, so navigation actions are collected as long
    // as the form is in composition.
    NavigationActionHandler(model = model)

    OneWayContentWidget(
        sector = sector,
        isLoading = isLoading,
        onOneWayEvent = model::onOneWayEvent,
    )
}

/**
 * The layout takes only plain values and one callback, with no view model or Koin lookup, so every
 * user action goes out through onOneWayEvent.
 */
@Composable
private fun OneWayContentWidget(
    sector: TravelParamsSector,
    isLoading: Boolean,
    onOneWayEvent: (OneWayEvent) -> Unit,
) {
    Surface {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(space = 8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Destinations(
                departure = sector.departure,
                destination = sector.destination,
                isLoading = isLoading,
                isSwitchButtonVisible = sector.isSwitchButtonVisible(),
                onFromClick = { onOneWayEvent(OneWayEvent.OnFromClick) },
                onToClick = { onOneWayEvent(OneWayEvent.OnToClick) },
                onSwitchDestinationsClick = {
                    onOneWayEvent(OneWayEvent.OnSwitchDestinationsClick)
                },
            )

            // The date text is computed from departureStatus: it becomes a travel-form string
            // value and then resolves to text. The test tag lets UI tests find this field.
            FormField(
                icon = Icons.Calendar,
                label = stringResource(id = R.string.form_search_date),
                value = sector.departureStatus
                    .toTravelFormStringValue()
                    .resolveToString(),
                onClick = { onOneWayEvent(OneWayEvent.OnDepartureDateClick) },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("DepartureDateTag"),
                isLoading = isLoading,
            )
        }
    }
}
