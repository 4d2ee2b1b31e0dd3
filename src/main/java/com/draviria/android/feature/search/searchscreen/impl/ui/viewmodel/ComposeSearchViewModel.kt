/*
 * Drives the search screen: it exposes a loading flag from the travel-params engine, emits
 * navigation actions for a promo-code dialog and an unfinished-booking bottom sheet, and sends
 * search analytics. onDisplay shows the promo dialog when one exists, tracks the display, and
 * starts the unfinished-booking load. The engine's state stream is collected from init, and a
 * Success becomes a bottom-sheet action. Two stateProperty values are shared across these paths:
 * canShowUnfinishedBooking limits the sheet to once per app resume, and exponeaNavigationSource
 * selects the delay and source used by the Exponea form-display event.
 */
package com.draviria.android.feature.search.searchscreen.impl.ui.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.promocode.api.ICreatePromoCodeDialogUseCase
import com.draviria.android.feature.promocode.api.PromoCodeDialog
import com.draviria.android.feature.search.searchscreen.api.ISearchNativeScreenNavContracts
import com.draviria.android.feature.search.tracking.api.ISearchEventTracker
import com.draviria.android.feature.search.travelparams.api.ITravelParamsEngine
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.search.ExponeaNavigationSource
import com.draviria.android.feature.unfinishedbooking.api.IUnfinishedBookingEngine
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.ui.view.base.viewmodel.ISavedStateHolder
import com.draviria.android.shared.ui.view.extension.stateProperty
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.joda.time.LocalDateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ComposeSearchViewModel(
    private val arguments: ISearchNativeScreenNavContracts.Arguments,
    private val createPromoCodeDialogUseCase: ICreatePromoCodeDialogUseCase,
    private val dispatchers: Dispatchers,
    private val searchEventTracker: ISearchEventTracker,
    override val state: SavedStateHandle,
    private val travelParamsEngine: ITravelParamsEngine,
    private val unfinishedBookingEngine: IUnfinishedBookingEngine
) : ComposeViewModel(),
    ISavedStateHolder,
    INavigationDelegate<ComposeSearchViewModel.NavigationAction> by NavigationDelegate() {

    /**
     * Actions are emitted through the delegated sendNavigationAction for the UI to handle.
     */
    sealed interface NavigationAction {
        data class ShowPromoCodeDialog(val promoCodeDialog: PromoCodeDialog) : NavigationAction
        /**
         * Holds the booking's fields flattened, with the passenger list reduced to its count.
         */
        data class ShowUnfinishedBookingBottomSheet(
            val bookingToken: String,
            val departure: LocalDateTime,
            val from: String,
            val passengers: Int,
            val searchType: IUnfinishedBookingEngine.SearchType,
            val to: String
        ) : NavigationAction
    }

    /**
     * Cleared after the sheet is sent and set back to true each time the app lifecycle reports
     * RESUMED, so the sheet appears at most once per resume.
     */
    private var canShowUnfinishedBooking by stateProperty(defaultValue = true)
    /**
     * A DEEPLINK source maps to DEEPLINK and every other source to APP_LAUNCH, until
     * setExponeaSourceToManual replaces it.
     */
    private var exponeaNavigationSource by stateProperty(defaultValue = getDefaultExponeaNavigationSource(arguments.source))

    /**
     * Starts as true, so the UI shows loading until the engine emits a state that is not Loading.
     */
    val loading: StateFlow<Boolean> = travelParamsEngine.travelParamsState
        .map { it is ITravelParamsEngine.State.Loading }
        .flowOn(dispatchers.default)
        .stateIn(true)

    init {
        // Allow the unfinished booking sheet again whenever the app is resumed.
        dispatchers.appLifecycleOwner.lifecycle.currentStateFlow
            .onEach { if (it == Lifecycle.State.RESUMED) canShowUnfinishedBooking = true }
            .launchIn(viewModelScope)

        // Both collectors run in viewModelScope, so they stop when the ViewModel is cleared.
        unfinishedBookingEngine.state
            .onEach {
                if (it is IUnfinishedBookingEngine.State.Success && canShowUnfinishedBooking) {
                    showUnfinishedBookingBottomSheet(it.unfinishedBooking)
                    // Clearing the flag after sending keeps later Success emissions, such as a
                    // reload from another onDisplay, from reopening the sheet before the next
                    // resume.
                    canShowUnfinishedBooking = false
                }
            }
            .flowOn(dispatchers.default)
            .launchIn(viewModelScope)
    }

    /**
     * The promo dialog is sent only when the use case returns a non-null dialog. The load at the
     * end may later yield a Success, which the init collector turns into the sheet.
     */
    fun onDisplay() {
        createPromoCodeDialogUseCase()?.let {
            sendNavigationAction(NavigationAction.ShowPromoCodeDialog(it))
        }
        searchEventTracker.trackSearchDisplayed(arguments.source)
        loadUnfinishedBooking()
    }

    /**
     * Suspends for 5 seconds after an app launch and 3 seconds otherwise. The source and the
     * unfinished-booking state are read after the wait, so a switch to MANUAL or a booking that
     * finishes loading during the delay is reflected. Cancelling the caller's coroutine skips the
     * event.
     */
    suspend fun trackSearchFormDisplayExponeaEvent() {
        delay(
            if (exponeaNavigationSource == ExponeaNavigationSource.APP_LAUNCH) {
                5.toDuration(DurationUnit.SECONDS)
            } else {
                3.toDuration(DurationUnit.SECONDS)
            }
        )
        searchEventTracker.trackSearchFormDisplayExponeaEvent(
            exponeaNavigationSource = exponeaNavigationSource,
            hasUnfinishedBooking = unfinishedBookingEngine.state.value is IUnfinishedBookingEngine.State.Success,
            travelParams = travelParamsEngine.travelParams
        )
    }

    private fun loadUnfinishedBooking() {
        unfinishedBookingEngine.load()
    }

    private fun showUnfinishedBookingBottomSheet(unfinishedBooking: IUnfinishedBookingEngine.UnfinishedBooking) {
        sendNavigationAction(
            action = NavigationAction.ShowUnfinishedBookingBottomSheet(
                bookingToken = unfinishedBooking.bookingToken,
                departure = unfinishedBooking.departure,
                from = unfinishedBooking.from,
                passengers = unfinishedBooking.passengers.count(),
                searchType = unfinishedBooking.searchType,
                to = unfinishedBooking.to
            )
        )
    }

    private fun getDefaultExponeaNavigationSource(source: Source): ExponeaNavigationSource {
        return if (source == Source.DEEPLINK) {
            ExponeaNavigationSource.DEEPLINK
        } else {
            ExponeaNavigationSource.APP_LAUNCH
        }
    }

    /**
     * Also affects a form-display event still in its delay, because that call reads the source
     * only after waiting.
     */
    fun setExponeaSourceToManual() {
        exponeaNavigationSource = ExponeaNavigationSource.MANUAL
    }
}
