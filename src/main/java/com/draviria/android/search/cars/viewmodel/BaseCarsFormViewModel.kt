/*
 * Drives a car rental search form: it holds the working CarsSearchParams, opens place, age and
 * time pickers, applies what they return and sends a complete search on to results. onStart builds
 * carsParams from the subclass's currentCarParams and onStop hands it back through
 * persistCarsParams. Between the two, picker callbacks replace or change carsParams and call the
 * abstract update*Visual hooks so subclasses can redraw. onCreate starts a background lookup whose
 * booking id is later passed to the web-view search, and subscriptions are stored with
 * storeDisposable against this view model.
 */
package com.draviria.android.search.cars.viewmodel

import com.draviria.android.architecture.extension.activityInject
import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.search.cars.ICarsFormView
import com.draviria.android.search.cars.model.CarLocationParams
import com.draviria.android.search.cars.model.CarsSearchParams
import com.draviria.android.search.connector.CalendarPickerObserver
import com.draviria.android.search.connector.CarsPickerObserver
import com.draviria.android.search.picker.viewmodel.AgePickerViewModel
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel.PickerMode
import com.draviria.android.search.tracking.SearchEventTracker
import com.draviria.android.search.travelform.viewmodel.Direction
import com.draviria.android.search.viewmodel.BasePickerHostViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import com.evtevia.skypicker.logging.event.model.enums.RentalActionType
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.Time
import org.joda.time.LocalDateTime
import org.koin.core.component.inject
import timber.log.Timber

abstract class BaseCarsFormViewModel
    : BasePickerHostViewModel<ICarsFormView, BaseCarsFormViewModel.Arguments, BaseCarsFormViewModel.State>() {

    class Arguments : BasePickerHostViewModel.Arguments()

    class State : BasePickerHostViewModel.State() {
        /**
         * searchCars sets this just before navigating away, and onStart reads and clears it. The
         * first start after a search therefore keeps the searched params as they are instead of
         * refreshing them against the current time.
         */
        var isBackFromWebView: Boolean = false
    }

    protected val abTestConfig: AbTestConfig by inject()

    protected val calendarPickerObserver: CalendarPickerObserver by inject()
    protected val carsPickerObserver: CarsPickerObserver by inject()
    protected val bookingEngine: BookingEngine by inject()
    protected val preferencesHelper: PreferencesHelper by inject()
    protected val resources: ResourcesHelper by inject()
    protected val unitsHelper: UnitsHelper by inject()
    protected val searchEventTracker: SearchEventTracker by inject()

    /**
     * Initialized in [onStart].
     */
    protected lateinit var carsParams: CarsSearchParams

    // Subclasses supply this. onStart reads it once per start, and carsParams is the working copy
    // from then on.
    abstract val currentCarParams: CarsSearchParams

    // Resolved with activityInject, while the other dependencies here use inject.
    protected val navigationHelper: NavigationHelper by activityInject()

    // Stays 0 until the lookup in initUpComingBookingId emits. openSearchCars sends whatever value
    // it holds at that moment.
    private var upComingBookingId: Int = 0

    override fun createDefaultArguments(): Arguments = Arguments()

    override fun createDefaultState(arguments: Arguments): State = State()

    override fun onCreate(arguments: Arguments?, state: State?) {
        super.onCreate(arguments, state)
        initUpComingBookingId()
    }

    override fun onStart() {
        Timber.d("onStart()")
        // carsParams is assigned before setupCarVisual and super.onStart run, so both see this
        // start's params. Outside the web-view return case, the params are passed through update
        // with the current time.
        carsParams = if (state.isBackFromWebView) {
            // Cleared at once so that only the first start after a search skips the time refresh.
            state.isBackFromWebView = false
            currentCarParams
        } else {
            currentCarParams.update(LocalDateTime.now())
        }
        setupCarVisual()
        super.onStart()
    }

    override fun onStop() {
        Timber.d("onStop()")
        super.onStop()
        // Persists carsParams as it stands, including every picker edit made since onStart.
        persistCarsParams(carsParams)
    }

    fun showSimplePlacePicker(mode: PickerMode) {
        Timber.d("showSimplePlacePicker()")
        val arguments = SimplePlacePickerViewModel.Arguments(SimplePlacePickerViewModel.PickerSourceFeature.CARS,
                mode)
        view?.showSimplePlacePicker(arguments)
        // The callback captures mode, so a result from the same observer goes to pick-up or
        // drop-off handling to match the picker that was opened.
        carsPickerObserver.observeSimplePlacePicker { onLocationChangeSuccess(mode, it) }
    }

    fun showAgePicker() {
        Timber.d("showAgePicker()")
        view?.run {
            // The picker opens on the current driver age. An error is only logged and leaves
            // carsParams unchanged.
            val viewModel = showAgePicker(AgePickerViewModel.Arguments(currentValue = carsParams.driverAge))
            waitForPickerWithSingleResult(viewModel, Picker.AgePicker())
                    .subscribe({ onDriversAgeChangeSuccess(it) }, { Timber.e("onDriversAgeChangeError()") })
                    .storeDisposable(this@BaseCarsFormViewModel)
        }
    }

    fun showTimePicker(direction: Direction) {
        Timber.d("showTimePicker(): direction: %s", direction)
        // FROM presets the dialog from the pick-up time and TO from the drop-off time.
        val fromHour = when (direction) {
            Direction.FROM -> carsParams.pickUpHours
            Direction.TO -> carsParams.dropOffHours
        }
        val fromMinutes = when (direction) {
            Direction.FROM -> carsParams.pickUpMinutes
            Direction.TO -> carsParams.dropOffMinutes
        }
        // The allowed minimum and maximum times come from the params for this direction, computed
        // against now, and bound the dialog.
        val timeRestriction = carsParams.getTimeRestrictions(direction, LocalDateTime.now())
        Timber.d("showTimePicker(): timeRestriction: %s", timeRestriction)
        val dialogTime = Time(fromHour, fromMinutes)
        val picker = Picker.CustomTimePicker(direction)
        view?.run {
            // doOnSubscribe records the picker as displayedPicker, and doAfterTerminate clears it
            // after success or error. Because of the safe calls, nothing is subscribed if the view
            // is null or showTimePicker returns null.
            showTimePicker(dialogTime, timeRestriction.minimalTime, timeRestriction.maximalTime)
                    ?.doAfterTerminate { state.displayedPicker = null }
                    ?.doOnSubscribe { state.displayedPicker = picker }
                    ?.subscribe({ onTimeChangeSuccess(it, direction) }, { Timber.e(it, "onTimeChangeError") })
                    ?.storeDisposable(this@BaseCarsFormViewModel)
        }
    }

    fun searchCars() {
        Timber.d("searchCars()")
        // A search needs both locations. Otherwise the user sees an alert, no navigation happens
        // and isBackFromWebView stays unchanged.
        if (carsParams.isPickUpLocationFilled && carsParams.isDropOffLocationFilled) {
            // Set before navigation so the next onStart keeps these params instead of refreshing
            // them.
            state.isBackFromWebView = true
            // While the age is still the default, the search is sent with driverAge 37. The change
            // is made on a copy only, so carsParams and the persisted params keep the default age
            // and isDefaultAge stays true.
            val carsParam = if (carsParams.isDefaultAge)
                carsParams.copy(driverAge = 37)
            else
                carsParams
            openSearchCars(carsParam)
        } else {
            view?.showAlertDialog(R.string.mobile_search_alert_missing_input)
        }
    }

    fun showDriverHelp() {
        view?.showAlertDialog(R.string.mobile_car_rent_search_search_form_help)
    }

    abstract fun setupCarVisual()

    abstract fun persistCarsParams(carsSearchParams: CarsSearchParams)

    abstract fun updateAgeVisual(age: String)

    abstract fun updatePickUpLocationVisual(pickUpLocation: String)

    abstract fun updateDropOffLocationVisual(dropOffLocation: String)

    abstract fun updateFromTimeVisual(fromTime: String)

    abstract fun updateToTimeVisual(toTime: String)

    private fun initUpComingBookingId() {
        Timber.d("initUpComingBookingId()")
        // Runs on the IO thread. Only the id is kept, from whatever booking or empty instance is
        // emitted.
        bookingEngine.getUpComingBookingOrEmptyInstance()
                .doOnSuccess { booking -> upComingBookingId = booking.id }
                .subscribeOnIoThread()
                .storeDisposable(this)
    }

    private fun onLocationChangeSuccess(mode: PickerMode, placeResult: SimplePlacePickerViewModel.Result) {
        Timber.d("onLocationChangeSuccess(): mode: %s, placeResult: %s", mode, placeResult)
        // An empty result means the picker closed without a choice. Only a close event for the
        // matching source is tracked, and carsParams is not changed.
        if (!placeResult.isEmpty) {
            val rentalActionType: RentalActionType = when (mode) {
                PickerMode.FROM -> {
                    val pickUpLocationParams = CarLocationParams.newInstance(placeResult.place)
                    // This runs before carsParams is copied, so it compares the old pick-up and
                    // drop-off ids. If they were equal, for example both 12, drop-off moves to the
                    // new place as well. If they differed, drop-off stays as it was.
                    updateDropOffLocationIfIsAllowed(pickUpLocationParams,
                            carsParams.pickUpLocationParams.locationId, carsParams.dropOffLocationParams.locationId)
                    carsParams = carsParams.copy(pickUpLocationParams = pickUpLocationParams)
                    updatePickUpLocationVisual(carsParams.pickUpLocationParams.name)
                    RentalActionType.PICK_UP
                }
                PickerMode.TO -> {
                    val dropOffLocationParams = CarLocationParams.newInstance(placeResult.place)
                    updateDropOffLocationParams(dropOffLocationParams)
                    RentalActionType.DROP_OFF
                }
            }
            searchEventTracker.trackSearchCarsDestinationSelected(placeResult.place.name, rentalActionType)
        } else {
            when (mode) {
                PickerMode.FROM -> searchEventTracker.trackSearchCloseTapped(Source.CARS_PICK_UP)
                PickerMode.TO -> searchEventTracker.trackSearchCloseTapped(Source.CARS_DROP_OFF)
            }
        }
    }

    private fun onDriversAgeChangeSuccess(driversAgeResult: AgePickerViewModel.Result) {
        Timber.d("onDriversAgeChangeSuccess(): driversAgeResult: %s", driversAgeResult)
        if (!driversAgeResult.isEmpty()) {
            // Clearing isDefaultAge stops searchCars from replacing the chosen age with 37.
            carsParams = carsParams.copy(driverAge = driversAgeResult.age, isDefaultAge = false)
            updateAgeVisual(carsParams.driverAge.toString())
            searchEventTracker.trackSearchCarsDriverAgeSelected(driversAgeResult.age)
        } else {
            searchEventTracker.trackSearchCloseTapped(Source.CARS_AGE)
        }


    }

    // Unlike the location and age handlers, this changes pickUpTime or dropOffTime on the existing
    // carsParams instead of copying it. withTime keeps the date and zeroes seconds and millis, so
    // 14:30 turns the pick-up into that day at 14:30:00.000.
    private fun onTimeChangeSuccess(time: Time, direction: Direction) {
        Timber.d("onTimeChangeSuccess(): time: %s, direction: %s", time, direction)
        val hours = time.hours
        val minutes = time.minutes
        val rentalActionType: RentalActionType
        val dateInMillis: Long
        when (direction) {
            Direction.FROM -> {
                carsParams.pickUpTime = carsParams.pickUpTime.withTime(time.hours, time.minutes, 0, 0)
                updateFromTimeVisual(unitsHelper.formatTimeOfDay(
                        carsParams.pickUpHours,
                        carsParams.pickUpMinutes
                ))
                rentalActionType = RentalActionType.PICK_UP
                // Read after the time is applied, so tracking sees the updated pick-up instant.
                dateInMillis = carsParams.pickUpDateInMillis
            }
            Direction.TO -> {
                carsParams.dropOffTime = carsParams.dropOffTime.withTime(time.hours, time.minutes, 0, 0)
                updateToTimeVisual(unitsHelper.formatTimeOfDay(
                        carsParams.dropOffHours,
                        carsParams.dropOffMinutes
                ))
                rentalActionType = RentalActionType.DROP_OFF
                dateInMillis = carsParams.dropOffDateInMillis
            }
        }
        // Tracking receives the hours and minutes exactly as the picker returned them.
        searchEventTracker.trackSearchCarsTimeSelected(hours, minutes, dateInMillis, rentalActionType)
    }

    private fun openSearchCars(carsSearchParams: CarsSearchParams) {
        // The A/B flag chooses the destination. The native results screen gets Source.SEARCH and
        // the params, while the web-view search tab also gets the view and upComingBookingId.
        if (abTestConfig.isNativeCarRentalEnabled) {
            val arguments = CarsResultsViewModel.Arguments(source = Source.SEARCH, carsParams = carsSearchParams)
            navigationHelper.showCarsResults(arguments)
        } else {
            navigationHelper.showCarRentalWebViewSearchTab(
                    view, 330,
                    carsSearchParams, upComingBookingId, null)
        }
    }

    /**
     * Updates dropOffLocationParams and shows them.
     */
    private fun updateDropOffLocationParams(dropOffLocationSearchParams: CarLocationParams) {
        // The drop-off is replaced through a copy, and then the subclass redraws the drop-off
        // name.
        carsParams = carsParams.copy(dropOffLocationParams = dropOffLocationSearchParams)
        updateDropOffLocationVisual(carsParams.dropOffLocationParams.name)
    }

    /**
     * Update dropOff only if pickUpLocationId is same as dropOff.
     */
    private fun updateDropOffLocationIfIsAllowed(dropOffLocation: CarLocationParams, pickUpLocationId: Long, dropOffLocationId: Long) {
        // The drop-off is updated only when the two ids are equal by value; otherwise this call
        // does nothing.
        if (pickUpLocationId == dropOffLocationId) {
            updateDropOffLocationParams(dropOffLocation)
        }
    }
}
