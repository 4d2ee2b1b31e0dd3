/*
 * Builds a travel form screen with a fixed start block, a variable middle section and a fixed end
 * block. The public composable gets a view model from Koin and collects its loading flags and
 * sector list in a lifecycle-aware way. It passes those plain values, together with the view
 * model's event handler, to a private stateless overload. The overload splits the sector list into
 * its first sector, its middle sectors and its last sector. A separate handler watches the view
 * model's navigation actions and opens calendar or place pickers through injected contracts. No UI
 * state is kept here: each click becomes a NomadEvent that goes back to the view model.
 */
package com.draviria.android.feature.search.travelform.impl.ui.screen.widget

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import com.draviria.android.feature.search.results.api.domain.NomadExample
import com.draviria.android.feature.search.travelform.impl.R
import com.draviria.android.feature.search.travelform.impl.ui.event.NomadEvent
import com.draviria.android.feature.search.travelform.impl.ui.event.NomadNavigationAction
import com.draviria.android.feature.search.travelform.impl.ui.extension.toTravelFormStringValue
import com.draviria.android.feature.search.travelform.impl.ui.screen.controls.Cards
import com.draviria.android.feature.search.travelform.impl.ui.screen.controls.Stopovers
import com.draviria.android.feature.search.travelform.impl.ui.screen.controls.format
import com.draviria.android.feature.search.travelform.impl.ui.viewmodel.TravelFormNomadViewModel
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.ui.forms.FormField
import com.draviria.android.shared.ui.compose.extension.resolveToString
import com.draviria.android.shared.ui.compose.navigation.NavigationEffect
import com.draviria.android.shared.ui.view.extension.showPicker
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonTextLinkPrimary
import kiwi.orbit.compose.ui.controls.Surface
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import com.draviria.android.feature.search.base.R as searchR

@Composable
internal fun NomadContentWidget() {
    // koinViewModel returns the instance tied to the nearest ViewModelStoreOwner, so
    // recompositions reuse the same view model and its flows.
    val viewModel = koinViewModel<TravelFormNomadViewModel>()
    val isTravelParamsLoading by viewModel.isTravelParamsLoading.collectAsStateWithLifecycle()
    val sectors by viewModel.sectors.collectAsStateWithLifecycle()
    // This is read as a plain property, not collected as a flow, so the list is passed on exactly
    // as the view model holds it.
    val venueCategories = viewModel.nomadExamples
    val isVenueCategoriesLoading by viewModel.isNomadExamplesLoading.collectAsStateWithLifecycle()

    // The navigation listener is composed next to the content so that picker requests are handled
    // while this screen is shown.
    NavigationActionHandler(model = viewModel)
    NomadContentWidget(
        sectors = sectors,
        nomadExamples = venueCategories,
        isNomadExamplesLoading = isVenueCategoriesLoading,
        isTravelParamsLoading = isTravelParamsLoading,
        onNomadEvent = viewModel::onNomadEvent
    )
}

@Composable
private fun NavigationActionHandler(model: TravelFormNomadViewModel) {
    val context = LocalContext.current
    val calendarNavContracts: ICalendarNavContracts = koinInject()
    val placePickerNavContracts: IPlacePickerNavContracts = koinInject()
    // Each action type is mapped to the matching injected contract. The contract's result is then
    // opened through the Context extension showPicker.
    NavigationEffect(navigationAction = model.navigationAction) { navigationAction ->
        when (navigationAction) {
            is NomadNavigationAction.ShowCalendarPicker -> {
                context.showPicker(
                    calendarNavContracts.createShowCalendarPicker(navigationAction.arguments)
                )
            }
            is NomadNavigationAction.ShowPlacePicker -> {
                context.showPicker(
                    placePickerNavContracts.createPlacePicker(navigationAction.arguments)
                )
            }
        }
    }
}

@Composable
private fun NomadContentWidget(
    sectors: ImmutableList<TravelParamsSector>,
    nomadExamples: ImmutableList<NomadExample>,
    isNomadExamplesLoading: Boolean,
    isTravelParamsLoading: Boolean,
    onNomadEvent: (NomadEvent) -> Unit
) {
    // Sectors between the departure and the final destination are the stopovers
    val stopovers = if (sectors.size > 2) {
        // subList(1, lastIndex) leaves out the first and last sectors. For example, four sectors
        // give indices 1 and 2 as stopovers. The subList is a view of the original list, so it is
        // copied into an immutable list. Lists of two or fewer sectors go to the empty branch.
        sectors.subList(1, sectors.lastIndex)
            .toImmutableList()
    } else {
        persistentListOf()
    }

    Surface {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // sectors.first() here and sectors.last() below throw on an empty list, so at least
            // one sector is required. With exactly one sector, both blocks show the same sector.
            TerminalDestination(
                sector = sectors.first(),
                isLoading = isTravelParamsLoading,
                isDeparture = true,
                onDestinationClick = {
                    onNomadEvent.invoke(NomadEvent.OnDepartureDestinationClick)
                },
                onDateClick = { onNomadEvent.invoke(NomadEvent.OnDateClick(0)) },
                modifier = Modifier.testTag("NomadDepartureDestinationTag")
            )

            Spacer(modifier = Modifier.height(8.dp))

            DestinationsRow(
                stopoversAreNotEmpty = stopovers.isNotEmpty(),
                modifier = Modifier.testTag("NomadDestinationsTitleTag"),
                onNomadEvent = onNomadEvent
            )

            // The animation is keyed only on whether stopovers are empty. It runs when the section
            // switches between example cards and stopovers, not when the number of stopovers
            // changes.
            AnimatedContent(
                targetState = stopovers.isEmpty()
            ) { targetState ->
                if (targetState) {
                    Cards(
                        examples = nomadExamples,
                        isLoading = isTravelParamsLoading || isNomadExamplesLoading,
                        onNomadEvent = onNomadEvent
                    )
                } else {
                    Stopovers(
                        sectors = stopovers,
                        isLoading = isTravelParamsLoading,
                        onNomadEvent = onNomadEvent
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            TerminalDestination(
                sector = sectors.last(),
                isLoading = isTravelParamsLoading,
                isDeparture = false,
                onDestinationClick = {
                    onNomadEvent.invoke(NomadEvent.OnFinalDestinationClick)
                },
                onDateClick = { onNomadEvent.invoke(NomadEvent.OnDateClick(sectors.lastIndex)) },
                modifier = Modifier.testTag("NomadFinalDestinationTag")
            )
        }
    }
}

@Composable
private fun TerminalDestination(
    sector: TravelParamsSector,
    isLoading: Boolean,
    isDeparture: Boolean,
    onDestinationClick: () -> Unit,
    onDateClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The isDeparture flag picks the title, the place hint and the date hint, so one composable
    // serves both the start block and the end block.
    val title = stringResource(
        id = if (isDeparture) {
            R.string.mobile_search_nomad_header_departure_from
        } else {
            R.string.mobile_search_nomad_return_to
        }
    )
    val destinationHint = stringResource(
        id = if (isDeparture) {
            searchR.string.form_search_from
        } else {
            searchR.string.form_search_to
        }
    )
    val dateHint = stringResource(
        id = if (isDeparture) {
            R.string.form_search_date
        } else {
            R.string.form_search_return
        }
    )
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier.padding(horizontal = 16.dp)
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .testTag("DestinationTitleTag"),
            style = OrbitTheme.typography.bodyLargeBold
        )
        // The place field shows sector.departure in both blocks. For the end block, that is the
        // departure of the last sector.
        FormField(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("DestinationPlaceTag"),
            icon = Icons.Location,
            label = destinationHint,
            isLoading = isLoading,
            value = sector.departure.format(),
            onClick = onDestinationClick
        )
        FormField(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("DestinationDateTag"),
            icon = Icons.Calendar,
            label = dateHint,
            isLoading = isLoading,
            value = sector.departureStatus.toTravelFormStringValue().resolveToString(),
            onClick = onDateClick
        )
    }
}

@Composable
private fun DestinationsRow(
    stopoversAreNotEmpty: Boolean,
    modifier: Modifier = Modifier,
    onNomadEvent: (NomadEvent) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // weight(1f) makes the title fill the leftover width, which pushes the clear-all button to
        // the end of the row.
        Text(
            text = stringResource(id = R.string.mobile_search_nomad_header_destinations),
            modifier = Modifier.weight(1f),
            style = OrbitTheme.typography.bodyLargeBold
        )
        // The clear-all button fades in only while stopovers exist, so it cannot send
        // OnStopoversClearAllClick when there is nothing to clear.
        AnimatedVisibility(
            visible = stopoversAreNotEmpty,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            ButtonTextLinkPrimary(
                text = stringResource(id = R.string.mobile_search_nomad_button_clear_all),
                onClick = { onNomadEvent.invoke(NomadEvent.OnStopoversClearAllClick) },
                modifier = Modifier.testTag("NomadClearAllButtonTag")
            )
        }
    }
}
