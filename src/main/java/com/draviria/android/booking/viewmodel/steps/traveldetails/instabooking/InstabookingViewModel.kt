/*
 * Drives a screen where the user picks saved travelers and hands them back to the booking flow as
 * passengers. The nested traveler list view model is configured once from the screen arguments and
 * trip info. Its selected ids drive both the confirm button label and the result. Saving turns the
 * selected ids into fetched travelers and then passengers, emits them through the instabooking
 * emitter and marks the view state finished. Closing, and a successful add-traveler result, emit
 * an empty result instead.
 */
package com.draviria.android.booking.viewmodel.steps.traveldetails.instabooking

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map

import com.draviria.android.account.engine.AccountEngine
import com.draviria.android.architecture.jetpack.nested.getBy
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.booking.connector.InstabookingEmitter
import com.draviria.android.booking.engine.TripInfoEngine
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.PassengerFactory
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.booking.model.logic.BookingValidator
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.savedtravelers.connector.AddTravelerObserver
import com.draviria.android.savedtravelers.model.realm.RTraveler
import com.draviria.android.savedtravelers.tracking.SavedTravelersEventTracker
import com.draviria.android.savedtravelers.viewmodel.SavedTravelerListWidgetViewModel
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersAddTravelerViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnMainThread
import com.evtevia.skypicker.logging.event.model.enums.Source

class InstabookingViewModel(
    state: SavedStateHandle,
    nestedViewModels: Map<Int, @JvmWildcard ViewModel<*>>,
    addTravelerObserver: AddTravelerObserver,
    private val passengerFactory: PassengerFactory,
    private val accountEngine: AccountEngine,
    private val instabookingEmitter: InstabookingEmitter,
    internal val resources: ResourcesHelper,
    private val savedTravelersEventTracker: SavedTravelersEventTracker,
    private val bookingValidator: BookingValidator,
    private val tripInfoEngine: TripInfoEngine
) : BaseViewModel<InstabookingViewModel.Arguments>(state) {

    /**
     * Screen inputs: ids the list must hide, whether a travel document is needed, and the
     * check-flights response that passenger creation uses.
     */
    data class Arguments(
        val travelerIdsToHide: List<String>,
        val isTravelDocumentNeeded: Boolean,
        val checkFlights: CheckFlightsResponse
    ) : PersistentData()

    override fun createDefaultArguments() = Arguments(emptyList(), false, CheckFlightsResponse.getEmptyInstance())

    /**
     * Lazy because the list view model is initialized later in declaration order, and an eager
     * initializer would read it before it is assigned. An empty selection shows the skip label and
     * any selection shows the done label.
     */
    val confirmButtonText: LiveData<String> by lazy {
        savedTravelerListWidgetViewModel.selectedTravelerIds.map {
            resources.getString(
                if (it.isEmpty()) {
                    R.string.mobile_saved_traveler_select_traveler_button_skip
                } else {
                    R.string.mobile_saved_traveler_select_traveler_button_done
                }
            )
        }
    }

    internal val savedTravelerListWidgetViewModel =
        nestedViewModels.getBy<SavedTravelerListWidgetViewModel>(R.id.traveler_list).apply {
            source = Source.BOOKING_PAGE
            isSelectable = true
            travelersIdToHide = this@InstabookingViewModel.arguments.travelerIdsToHide
            isTravelDocumentNeeded = this@InstabookingViewModel.arguments.isTravelDocumentNeeded
            // Evaluated once, from the trip info value at construction, so later trip info changes
            // do not update it.
            isTravelDomesticToRussian =
                bookingValidator.isTravelDomesticToRussian(tripInfoEngine.tripInfo.value)
        }

    init {
        // A successful add-traveler result closes the screen through onClose, so it emits a result
        // with no passengers.
        addTravelerObserver.resultObserver.subscribeOnMainThread({ result ->
            if (result is SavedTravelersAddTravelerViewModel.Result.Success) onClose()
        }).storeDisposable(this)
    }

    /**
     * Emits a Result with the default empty passenger list and then finishes, so the receiver gets
     * a result even when nothing is picked.
     */
    fun onClose() {
        instabookingEmitter.emitResult(Result())
        setViewState(ViewState.Finished)
    }

    fun onSave() {
        // Assumes the selection LiveData already holds a value. An empty selection takes the same
        // path as closing.
        val selectedTravelers = savedTravelerListWidgetViewModel.selectedTravelerIds.value!!
        if (selectedTravelers.isEmpty()) onClose() else {
            savedTravelersEventTracker.trackPassengersSelectedToAdd(
                Source.BOOKING_PAGE, selectedTravelers, accountEngine.fetchedTravelers
            )
            instabookingEmitter.emitResult(
                Result(
                    mapToPassengers(
                        mapToTravelers(selectedTravelers)
                    )
                )
            )
            setViewState(ViewState.Finished)
        }
    }

    /**
     * Keeps the order of the ids and drops any id with no match among the fetched travelers. For
     * ids [a, b] where only a is fetched, the result holds traveler a alone.
     */
    private fun mapToTravelers(ids: List<String>) = ids.mapNotNull { id ->
        accountEngine.fetchedTravelers.firstOrNull { it.id == id }
    }

    /**
     * Each traveler is converted using the current trip info and the check-flights response from
     * the arguments.
     */
    private fun mapToPassengers(travelers: List<RTraveler>) =
        travelers.map { passengerFactory.fromInstabookingTraveler(it, tripInfoEngine.tripInfo.value, arguments.checkFlights) }

    data class Result(
        val passengers: List<Passenger> = emptyList()
    )
}
