/*
 * Renders the multi-city part of the travel form. The public composable gets its view model from
 * Koin and collects its sectors and loading flags. It passes them to a stateless private overload,
 * which draws one MultiCitySector per sector and an add-destination button. User actions go back
 * to the view model's onMultiCityEvent as MultiCityEvent values. Navigation goes the other way: a
 * handler observes the view model's navigationAction and turns each action into either an
 * alert-dialog destination passed to onNavigate or a picker fragment shown from the current
 * Context.
 */
package com.draviria.android.feature.search.travelform.impl.ui.screen.widget

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts
import com.draviria.android.feature.search.travelform.impl.R
import com.draviria.android.feature.search.travelform.impl.navigation.Destinations
import com.draviria.android.feature.search.travelform.impl.ui.event.MultiCityEvent
import com.draviria.android.feature.search.travelform.impl.ui.event.MultiCityNavigationAction
import com.draviria.android.feature.search.travelform.impl.ui.screen.controls.MultiCitySector
import com.draviria.android.feature.search.travelform.impl.ui.viewmodel.TravelFormMultiCityViewModel
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.shared.ui.compose.extension.shimmer
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.view.extension.showPicker
import kiwi.orbit.compose.ui.controls.ButtonPrimarySubtle
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.collections.immutable.ImmutableList
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
fun MultiCityContentWidget(
    onNavigate: (Any) -> Unit,
) {
    val model: TravelFormMultiCityViewModel = koinViewModel()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // state can lag while the screen is in the background and catches up on return.
    val sectors: ImmutableList<TravelParamsSector> by model.sectors.collectAsStateWithLifecycle()
    val isLoading: Boolean by model.isLoading.collectAsStateWithLifecycle()

    // Navigation is wired up here, apart from rendering, so the stateless overload below receives
    // only data and one event callback.
    NavigationActionHandler(
        model = model,
        onNavigate = onNavigate,
    )

    MultiCityContentWidget(
        sectors = sectors,
        isLoading = isLoading,
        onMultiCityEvent = model::onMultiCityEvent,
    )
}

/**
 * Everything shown comes from parameters, and every interaction is reported through
 * onMultiCityEvent, so this overload holds no state of its own.
 */
@Composable
private fun MultiCityContentWidget(
    sectors: ImmutableList<TravelParamsSector>,
    isLoading: Boolean,
    onMultiCityEvent: (MultiCityEvent) -> Unit,
) {
    Surface {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(space = 8.dp),
        ) {
            // Animates the column's size with a stiff spring, so adding or removing a sector
            // changes the height quickly instead of jumping.
            Column(
                modifier = Modifier.animateContentSize(
                    animationSpec = spring(
                        stiffness = Spring.StiffnessHigh,
                    ),
                ),
            ) {
                // The index goes to each sector so its events can say which sector they concern.
                // The delete button depends on the whole list: with one sector it is hidden, and
                // with two or more every sector shows it.
                sectors.forEachIndexed { index, sector ->
                    MultiCitySector(
                        sectorIndex = index,
                        sector = sector,
                        isLoading = isLoading,
                        isDeleteButtonVisible = sectors.count() > 1,
                        onMultiCityEvent = onMultiCityEvent,
                    )
                }
            }
            // The button stays visible while there are eight or fewer sectors. With 8 sectors it
            // still shows, and once a ninth exists it is removed.
            if (sectors.count() <= 8) {
                // Shimmers while loading, like the sectors. The test tag lets UI tests find the
                // button.
                ButtonPrimarySubtle(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shimmer(visible = isLoading)
                        .padding(top = 4.dp)
                        .testTag("MultiCityAddDestinationButtonTag"),
                    onClick = { onMultiCityEvent(MultiCityEvent.OnAddDestinationClick) },
                    content = { Text(text = stringResource(R.string.travel_form_multi_city_add_destination_button_title)) },
                )
            }
        }
    }
}

@Composable
private fun NavigationActionHandler(
    model: TravelFormMultiCityViewModel,
    onNavigate: (Any) -> Unit,
) {
    // Captured during composition because showPicker needs a Context, which the navigation
    // callback cannot read from a composition local.
    val context: Context = LocalContext.current
    val calendarPickerContracts: ICalendarNavContracts = koinInject()
    val placePickerContracts: IPlacePickerNavContracts = koinInject()
    // Alert dialogs go through the caller's onNavigate as a destination. Calendar and place
    // pickers are built by their Koin-injected contracts and shown as fragments through the
    // Context, without using onNavigate.
    NavigationEffect(
        navigationAction = model.navigationAction,
        onNavigationAction = { action ->
            when (action) {
                is MultiCityNavigationAction.ShowAlertDialog -> {
                    onNavigate(Destinations.AlertDialog(messageResId = action.stringId))
                }
                is MultiCityNavigationAction.ShowCalendarPicker -> {
                    context.showPicker(
                        fragment = calendarPickerContracts.createShowCalendarPicker(action.arguments),
                    )
                }
                is MultiCityNavigationAction.ShowPlacePicker -> {
                    context.showPicker(
                        fragment = placePickerContracts.createPlacePicker(action.arguments),
                    )
                }
            }
        },
    )
}
