/*
 * Loads one booking by id, turns it into lists of airport and destination places for display, and
 * sends navigation actions when the user picks a place. One booking flow feeds both lists, and the
 * container, content and progress flags are derived from those lists and from the view state.
 * Loading, loaded and error states are set as side effects of that same flow. Each click records a
 * tracking event before it navigates, and the booking id comes from the arguments.
 */
package com.draviria.android.managemybooking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.extension.combineWith
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.managemybooking.model.ui.ExploreAirportPlace
import com.draviria.android.managemybooking.model.ui.ExploreDestinationPlace
import com.draviria.android.managemybooking.model.ui.factory.ExploreAirportPlaceFactory
import com.draviria.android.managemybooking.model.ui.factory.ExploreDestinationPlaceFactory
import com.draviria.android.managemybooking.tracking.ExplorePlacesEventTracker
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.realm.RBooking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class ExplorePlacesViewModel(
    savedState: SavedStateHandle,
    private val dispatchers: Dispatchers,
    private val eventTracker: ExplorePlacesEventTracker,
    private val crashlytics: Crashlytics,
    private val bookingEngine: BookingEngine,
    private val exploreAirportPlaceFactory: ExploreAirportPlaceFactory,
    private val exploreDestinationPlaceFactory: ExploreDestinationPlaceFactory
) : BaseViewModel<ExplorePlacesViewModel.Arguments>(savedState) {

    /**
     * Because onCompletion sits upstream of catch, a failing fetch first sets Loaded and then
     * Error, so Error is the state left showing, while a successful fetch goes from Loading to
     * Loaded.
     */
    private val bookingFlow: Flow<RBooking> = fetchBooking()
        .onStart { setViewState(ViewState.Loading) }
        .onCompletion { setViewState(ViewState.Loaded) }
        .catch { error ->
            setViewState(ViewState.Error(error.message.orEmpty()))
            crashlytics.log(error)
        }
        .shareIn(1)

    /**
     * Both lists read the same booking flow, and each list is rebuilt by its factory from the
     * whole booking.
     */
    val airports: LiveData<List<ExploreAirportPlace>> = bookingFlow
        .map(exploreAirportPlaceFactory::from)
        .asLiveData()

    val destinations: LiveData<List<ExploreDestinationPlace>> = bookingFlow
        .map(exploreDestinationPlaceFactory::from)
        .asLiveData()

    /**
     * A null or empty list hides the container, so an empty airport list gives false.
     */
    val isAirportsContainerVisible: LiveData<Boolean> = airports.map { !it.isNullOrEmpty() }

    val isDestinationsContainerVisible: LiveData<Boolean> = destinations
        .map { !it.isNullOrEmpty() }

    /**
     * Content shows when either container shows, so an empty airport list with two destinations
     * still gives true.
     */
    val isContentVisible: LiveData<Boolean> = isAirportsContainerVisible.combineWith(
        isDestinationsContainerVisible
    ) { visibleAirports, visibleDestination -> visibleAirports || visibleDestination }

    /**
     * Only the Loading state shows progress; Loaded and Error both hide it.
     */
    val isProgressBarVisible: LiveData<Boolean> = viewState
        .map { it == ViewState.Loading }

    init {
        // Runs once per view model instance, using the id held in the arguments.
        eventTracker.onDisplayed(arguments.bookingId)
    }

    fun onAirportClick(airport: ExploreAirportPlace) {
        Timber.d("onAirportClick(): airport: %s", airport.id)
        eventTracker.onAirportOptionChosen(airport.id, arguments.bookingId)
        // The airport action carries the booking id, whereas the destination action carries an
        // airport code instead.
        sendNavigationAction(
            NavigationAction.ExploreAirportAction(
                arguments.bookingId,
                airport,
                Source.MANAGE_MY_BOOKING
            )
        )
    }

    fun onDestinationClick(destination: ExploreDestinationPlace) {
        Timber.d("onDestinationClick(): destination: %s", destination.id)
        // Falls back to the destination id when no airport code is set
        val iata = destination.airportId.orEmpty().ifEmpty { destination.id }
        // Tracking uses the destination id even when the navigation code was taken from airportId.
        eventTracker.onDestinationOptionChosen(destination.id, arguments.bookingId)
        sendNavigationAction(
            NavigationAction.ExploreDestinationAction(
                iata,
                destination,
                Source.MANAGE_MY_BOOKING
            )
        )
    }

    /**
     * Used when no arguments are stored, which gives booking id 0.
     */
    override fun createDefaultArguments() = Arguments()

    private fun fetchBooking() = flow {
        // Waits for the engine's single result and emits it once, running on the default
        // dispatcher chosen by flowOn below.
        emit(bookingEngine.fetchBooking(arguments.bookingId).await())
    }.flowOn(dispatchers.default)

    /**
     * bookingId is read by the fetch, by every tracking call and by the airport action.
     */
    data class Arguments(
        val bookingId: Int = 0,
        val authToken: String = ""
    ) : PersistentData()

    /**
     * Sent through sendNavigationAction, and both subclasses are built here with MANAGE_MY_BOOKING
     * as their source.
     */
    sealed class NavigationAction : BaseNavigationAction() {

        data class ExploreAirportAction(
            val bookingId: Int,
            val airport: ExploreAirportPlace,
            val source: Source
        ) : NavigationAction()

        data class ExploreDestinationAction(
            val iata: String,
            val destination: ExploreDestinationPlace,
            val source: Source
        ) : NavigationAction()
    }
}
