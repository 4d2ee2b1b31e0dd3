/*
 * Drives the one-way offer card. load fetches a UiState from uiStateUseCase, reports availability
 * to the tracker, and publishes it through uiState only when the OneWayOfferAbTest variant is
 * enabled; otherwise it publishes Empty. Closing clears the card at once and stores the dismissal
 * through the repository in the background. Selecting a trip turns it into one-way TravelParams
 * and emits OpenCalendarPicker, and choosing a date emits OpenResultsScreen; both go through the
 * navigation delegate and both are tracked. load reads and writes lastStateTime so that a card a
 * day or more old is blanked before it is refreshed.
 */
package com.draviria.android.feature.search.onewayoffer.impl.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.search.onewayoffer.impl.domain.OfferAvailabilityRepository
import com.draviria.android.feature.search.onewayoffer.impl.domain.OneWayTrip
import com.draviria.android.feature.search.onewayoffer.impl.tracking.OneWayOfferTracker
import com.draviria.android.feature.search.remoteconfig.abtest.OneWayOfferAbTest
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.ui.view.base.viewmodel.ISavedStateHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil

internal class OneWayOfferViewModel(
    override val state: SavedStateHandle,
    private val abTestConfig: AbTestConfig,
    private val clock: Clock,
    private val offerAvailabilityRepository: OfferAvailabilityRepository,
    private val oneWayOfferTracker: OneWayOfferTracker,
    private val uiStateUseCase: UiStateUseCase,
) : ComposeViewModel(),
    INavigationDelegate<OneWayOfferViewModel.NavigationAction> by NavigationDelegate(),
    ISavedStateHolder {

    // Starts in the far future so the first load never counts as stale.
    private var lastStateTime = Instant.DISTANT_FUTURE

    /**
     * Starts as Empty, so nothing shows until the first load finishes.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Empty)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * A getter, so the variant is read again on each load rather than fixed at construction.
     */
    private val isEnabled: Boolean
        get() = abTestConfig.getVariant(OneWayOfferAbTest).isEnabled

    fun load() {
        viewModelScope.launch {
            // Counts whole days elapsed, measured in the system time zone. For example, 25 hours
            // after the last load gives 1, so the stale card is cleared while the new fetch runs;
            // 23 hours gives 0 and the old card stays visible.
            if (lastStateTime.daysUntil(clock.now(), TimeZone.currentSystemDefault()) >= 1) {
                _uiState.value = UiState.Empty
            }
            val state = uiStateUseCase()
            // Tracked before the A/B check, so availability is recorded even when the variant
            // hides the card.
            if (state is UiState.Available) {
                oneWayOfferTracker.onAvailable()
            }
            _uiState.value = if (!isEnabled) {
                UiState.Empty
            } else {
                state
            }
            // Set only after a load completes, so a fetch that throws keeps the previous
            // timestamp.
            lastStateTime = clock.now()
        }
    }

    /**
     * The card hides at once, and the tracker call does not wait for the repository write.
     */
    fun onCloseClick() {
        _uiState.value = UiState.Empty
        viewModelScope.launch {
            offerAvailabilityRepository.setClosed()
        }
        oneWayOfferTracker.onClose()
    }

    fun onSelectClick(oneWayTrip: OneWayTrip) {
        sendNavigationAction(NavigationAction.OpenCalendarPicker(oneWayTrip.toTravelParams()))
        oneWayOfferTracker.onSelect()
    }

    fun onDateSelectClick(travelParams: TravelParams) {
        sendNavigationAction(NavigationAction.OpenResultsScreen(travelParams))
        oneWayOfferTracker.onDateSelect()
    }

    /**
     * Builds a single-sector ONE_WAY search that copies the passenger and bag counts and wraps
     * departure and arrival as Places.
     */
    private fun OneWayTrip.toTravelParams() = TravelParams(
        travelType = TravelType.ONE_WAY,
        adultsCount = adults,
        childrenCount = children,
        infantsCount = infants,
        cabinBagsCount = cabinBags,
        checkedBagsCount = checkedBags,
        sectors = listOf(
            TravelParamsSector(
                departure = Departure.Places(departure),
                destination = Destination.Places(arrival),
            ),
        ),
    )

    sealed interface NavigationAction {
        data class OpenCalendarPicker(val travelParams: TravelParams) : NavigationAction
        data class OpenResultsScreen(val travelParams: TravelParams) : NavigationAction
    }

    sealed interface UiState {
        data object Empty : UiState
        data class Available(val oneWayTrip: OneWayTrip) : UiState
    }
}
