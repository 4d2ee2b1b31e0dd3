/*
 * Backs a hotel rooms search form. It keeps the current RoomsSearchParams in memory. A subclass
 * loads them on start, and they are then passed through update with the start of today. The place
 * picker and guest picker replace them while the form is open, and the subclass persists them on
 * stop. searchHotels checks the city and the length of stay before tracking the click and
 * navigating. Separately, onCreate starts a background lookup of an upcoming booking, which fills
 * labelForWebView.
 */
package com.draviria.android.search.rooms.viewmodel

import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.hotels.tracking.HotelsEventTracker
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.search.connector.CalendarPickerObserver
import com.draviria.android.search.connector.RoomsPickerObserver
import com.draviria.android.search.picker.viewmodel.GuestPickerViewModel
import com.draviria.android.search.rooms.IRoomsFormView
import com.draviria.android.search.rooms.engine.RoomsEngine
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel
import com.draviria.android.search.tracking.SearchEventTracker
import com.draviria.android.search.viewmodel.BasePickerHostViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.extension.millis
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.withTimeAtStartOfDay
import com.evtevia.skypicker.logging.event.model.enums.Source
import io.reactivex.schedulers.Schedulers
import org.joda.time.LocalDateTime
import org.koin.core.component.inject
import timber.log.Timber

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseRoomsFormViewModel :
        BasePickerHostViewModel<IRoomsFormView, BaseRoomsFormViewModel.Arguments, BaseRoomsFormViewModel.RoomsState>() {
    companion object {
        /**
         * This is the longest stay allowed, in days from check-in to check-out, and searchHotels
         * enforces it.
         */
        private const val MAX_DAYS_TO_STAY = 30;
    }

    // region params - properties
    protected val abTestConfig: AbTestConfig by inject()
    protected val bookingEngine: BookingEngine by inject()
    protected val preferencesHelper: PreferencesHelper by inject()
    protected val resourcesHelper: ResourcesHelper by inject()
    protected val roomsPickerObserver: RoomsPickerObserver by inject()
    protected val calendarPickerObserver: CalendarPickerObserver by inject()
    protected val unitsHelper: UnitsHelper by inject()
    protected val searchEventTracker: SearchEventTracker by inject()
    protected val hotelsEventTracker: HotelsEventTracker by inject()
    /**
     * This is assigned in onStart. Calling showGuestPicker, searchHotels or the picker callbacks
     * before then throws UninitializedPropertyAccessException.
     */
    protected lateinit var roomsSearchParams: RoomsSearchParams
    /**
     * This stays null unless the upcoming-booking lookup returns a booking with a nonzero id. It
     * is written from the io scheduler thread.
     */
    private var labelForWebView: String? = null
    /**
     * This is resolved from the activity scope on every access rather than cached, so it follows
     * the current activity.
     */
    protected val navigationHelper: NavigationHelper
        get() = getActivityScope().get()
    // endregion params - properties

    // region lifecycle - methods
    override fun createDefaultArguments(): Arguments {
        return Arguments()
    }

    override fun createDefaultState(arguments: Arguments): RoomsState {
        return RoomsState()
    }

    override fun onCreate(arguments: Arguments?, state: RoomsState?) {
        super.onCreate(arguments, state)
        // The booking lookup runs once for each onCreate, independent of start and stop.
        initUpComingBookingId()
    }

    override fun onStart() {
        Timber.d("onStart()")

        // The params are reloaded on every start. update is then applied with the start of today,
        // before setupSearchRoomsVisual, so the subclass draws the updated values.
        roomsSearchParams = getCurrentRoomsParams()
        roomsSearchParams = roomsSearchParams.update(LocalDateTime.now().withTimeAtStartOfDay())
            setupSearchRoomsVisual()
        super.onStart()
    }

    override fun onStop() {
        Timber.d("onStop()")

        super.onStop()
        // This saves whatever the pickers left in roomsSearchParams, including changes that were
        // never searched.
        persistRoomsParams(roomsSearchParams)
    }
    // endregion lifecycle - methods

    // region coordinator - methods
    fun showSimplePlacePicker() {
        Timber.d("showSimplePlacePicker()")

        val pickerMode = SimplePlacePickerViewModel.Arguments(
                SimplePlacePickerViewModel.PickerSourceFeature.ROOMS,
                SimplePlacePickerViewModel.PickerMode.FROM)
        view?.showSimplePlacePicker(pickerMode)
        // The callback is registered after the picker is shown. The chosen place comes back
        // through roomsPickerObserver, not through a return value.
        roomsPickerObserver.observeSimplePlacePicker { result ->
            onSimplePlaceChangeSuccess(result)
        }
    }

    fun showGuestPicker() {
        Timber.d("showGuestPicker()")

        val arguments = GuestPickerViewModel.Arguments(
            roomsSearchParams.guests.countAdults,
            roomsSearchParams.guests.children
        )

        view?.let {
            // The picker's result Single is subscribed here. Errors are only logged, and the
            // disposable is stored against this view model.
            val single = waitForPickerWithSingleResult(it.showGuestPicker(arguments), Picker.GuestPicker())
                .subscribe(this::onGuestsChangeSuccess) { throwable ->
                    Timber.e(throwable, "onGuestPickerChangeError()")
                }
            single.storeDisposable(this)
        }
    }

    abstract fun getCurrentRoomsParams(): RoomsSearchParams

    abstract fun persistRoomsParams(roomsSearchParams: RoomsSearchParams)
    // endregion coordinator - methods

    // region private - methods
    //region main helper - methods
    fun searchHotels() {
        Timber.d("searchHotels()")

        // A missing or invalid city is checked first, so the stay-length alert is only shown once
        // a city is set.
        if (!roomsSearchParams.isCorrectCitySet()) {
            view?.showAlertDialog(R.string.mobile_search_alert_missing_input)
            return
        }

        // For example, a check-in on 1 March gives a limit of 31 March. Check-out on 31 March
        // passes, because the comparison is strictly greater, while 1 April shows the alert.
        val maxCheckOutDate = roomsSearchParams.checkInDate.plusDays(MAX_DAYS_TO_STAY)
        if (roomsSearchParams.checkOutDate.millis > maxCheckOutDate.millis) {
            view?.showAlertDialog(R.string.mobile_hotels_calendar_alert_text_unable_to_book)
            return
        }

        hotelsEventTracker.trackSearchClicked(roomsSearchParams)
        showHotels(roomsSearchParams)
    }

    private fun initUpComingBookingId() {
        Timber.d("initUpComingBookingId()")

        // An id of 0 marks the empty booking instance, so no label is set. The Single is
        // subscribed on io, and its result is consumed only in doOnSuccess.
        val disposable = bookingEngine.getUpComingBookingOrEmptyInstance()
                .subscribeOn(Schedulers.io())
                .doOnSuccess { booking ->
                    if (booking.id != 0) {
                        // For example, booking id 42 gives "42_example-android".
                        labelForWebView = "${booking.id}_example-android"
                    }
                }
                .subscribe()

        disposable.storeDisposable(this)
    }
    //endregion main helper - methods

    //region picker - methods
    private fun onGuestsChangeSuccess(guestPickerResult: GuestPickerViewModel.Result) {
        Timber.d("onGuestsChangeSuccess(): guestPickerResult: %s", guestPickerResult)

        // An empty result means the picker closed without a choice. That case is tracked as a
        // close tap and leaves the params unchanged.
        if (!guestPickerResult.isEmpty()) {
            roomsSearchParams = roomsSearchParams.copy(
                guests = Guests(guestPickerResult.countAdults, guestPickerResult.childList)
            )

            // The subclass receives both counts as strings. The children count is the size of the
            // child list.
            updateGuest(
                    roomsSearchParams.guests.countAdults.toString(),
                    roomsSearchParams.guests.children.size.toString())

            // Child ages are tracked as an array in the same order as the child list.
            searchEventTracker.trackSearchHotelsPassengerSelected(
                    guestPickerResult.countAdults,
                    guestPickerResult.childList.size,
                    guestPickerResult.childList.map { it.age }.toTypedArray())
        } else {
            searchEventTracker.trackSearchCloseTapped(Source.ROOMS_GUEST)
        }
    }

    abstract fun updateGuest(adults: String, children: String)

    private fun onSimplePlaceChangeSuccess(result: SimplePlacePickerViewModel.Result) {
        Timber.d("onSimplePlaceChangeSuccess(): result: %s", result)

        // An empty result is handled as in the guest case: the close is tracked and the city stays
        // as it was.
        if (!result.isEmpty) {
            roomsSearchParams = roomsSearchParams.copy(
                city = RoomsEngine.HotelCity.newInstance(result.place)
            )

            // The name is read from the newly built HotelCity rather than from result.place.
            updateStayLocation(roomsSearchParams.city.name)

            searchEventTracker.trackSearchHotelsDestinationSelected(result.place.name)
        } else {
            searchEventTracker.trackSearchCloseTapped(Source.ROOMS_DESTINATION)
        }
    }

    abstract fun updateStayLocation(cityName: String?)
    //endregion picker - methods

    abstract fun setupSearchRoomsVisual()

    private fun showHotels(parameters: RoomsSearchParams) {
        Timber.d("showHotels(): parameters: %s", parameters)

        // The source is overridden on a copy only, so the stored roomsSearchParams keep their own
        // source when persisted.
        navigationHelper.showHotels(parameters.copy(source = RoomsSearchParams.Source.SEARCH))
    }

    // endregion private - methods

    // region classes - methods
    class Arguments : BasePickerHostViewModel.Arguments()

    class RoomsState : BasePickerHostViewModel.State()
    // endregion classes - methods
}
