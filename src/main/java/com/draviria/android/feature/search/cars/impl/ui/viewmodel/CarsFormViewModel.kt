/*
 * Backs a car-rental search form. It holds the pick-up and drop-off places, times and driver age
 * in one state flow, and it maps that state to display strings off the main thread. It also emits
 * navigation actions for pickers, dialogs and the rental screen. Click events go through a
 * debounce before a picker opens, and picker results return through the public result methods.
 * Those methods update the state with compare-and-set retry loops, persist the params to the
 * repository and report to the search tracker. refreshState reloads stored params. A search starts
 * only when neither location is a default placeholder.
 */
package com.draviria.android.feature.search.cars.impl.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.ancillaries.thirdparty.api.cars.CarParams
import com.draviria.android.feature.mmb.booking.api.domain.usecase.IGetActiveBookingUseCase
import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.feature.search.calendar.api.CalendarPickerResult
import com.draviria.android.feature.search.calendar.api.CalendarTravelStatus
import com.draviria.android.feature.search.calendar.api.firstDateOrNull
import com.draviria.android.feature.search.cars.api.CarsFormLocationParams
import com.draviria.android.feature.search.cars.api.CarsSearchParams
import com.draviria.android.feature.search.cars.api.ICarsParamsRepository
import com.draviria.android.feature.search.cars.impl.R
import com.draviria.android.feature.search.cars.impl.ui.event.CarsFormEvent
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerMode
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerResult
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerSource
import com.draviria.android.feature.search.tracking.api.ISearchEventTracker
import com.draviria.android.feature.search.ui.DebounceAspect
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.RentalActionType
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.utils.PersistentData
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.evtevia.skypicker.extension.ceilQuarterHour
import com.draviria.android.shared.utils.extension.getLocalMillis
import com.draviria.android.shared.utils.extension.toLocalDateTime
import com.evtevia.skypicker.extension.toLocalDateTimeAtStartOfDay
import com.draviria.android.shared.utils.extension.withTimeAtStartOfDay
import com.draviria.mobile.events.search.carsform.RentalAction

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import org.joda.time.Interval
import org.joda.time.LocalDateTime

/**
 * Implements the navigation interface by forwarding to a private NavigationDelegate, so the screen
 * collects navigationAction while this class only sends actions into it.
 */
internal class CarsFormViewModel(
    private val carsFormTimePickerIntervalFactory: CarsFormTimePickerIntervalFactory,
    private val carsParamsRepository: ICarsParamsRepository,
    private val dispatchers: Dispatchers,
    private val getActiveBookingUseCase: IGetActiveBookingUseCase,
    private val searchEventTracker: ISearchEventTracker,
    internal val visualFactory: CarsFormVisualFactory
) : ComposeViewModel(), INavigationDelegate<CarsFormViewModel.NavigationAction> {

    /**
     * One debounce instance shared by every click routed through debounce, so rapid taps on
     * different form fields are throttled together, not per field.
     */
    private val debounceAspect = DebounceAspect()
    private val navigationDelegate = NavigationDelegate<NavigationAction>()

    /**
     * The single source of form data. It starts from default params until refreshState loads
     * stored ones. Writers replace it through compareAndSet loops, which compare with data-class
     * equality.
     */
    private val carsFormState: MutableStateFlow<CarsFormState> =
        MutableStateFlow(CarsFormState.create(CarsSearchParams.createDefaultSearchParams()))
    /**
     * Each state emission is turned into display strings by visualFactory on the default
     * dispatcher; the empty Visual() is what collectors see before the first mapping finishes.
     */
    val visual: StateFlow<Visual> = carsFormState
        .map(visualFactory::create)
        .flowOn(dispatchers.default)
        .stateIn(Visual())

    override val navigationAction: Flow<NavigationAction>
        get() = navigationDelegate.navigationAction
    override fun sendNavigationAction(action: NavigationAction) = navigationDelegate.sendNavigationAction(action)

    fun debounce(block: () -> Unit) = debounceAspect.debounce(block)

    /**
     * Pick-up and drop-off date clicks both open the same calendar showing both dates, while the
     * two time clicks differ only in the Direction they pass.
     */
    fun onCarsFormClickEvent(event: CarsFormEvent) {
        debounce {
            when (event) {
                is CarsFormEvent.OnPickUpLocationClick -> showSimplePlacePicker(SimplePlacePickerMode.From)
                is CarsFormEvent.OnDropOffLocationClick -> showSimplePlacePicker(SimplePlacePickerMode.To)
                is CarsFormEvent.OnDriversAgeClick -> showAgePicker()
                is CarsFormEvent.OnPickUpDateClick -> showCalendarPicker()
                is CarsFormEvent.OnDropOffDateClick -> showCalendarPicker()
                is CarsFormEvent.OnTimeFromClick -> showTimePicker(Direction.FROM)
                is CarsFormEvent.OnTimeToClick -> showTimePicker(Direction.TO)
                is CarsFormEvent.OnDriversAgeHelpClick -> showDriverHelp()
                is CarsFormEvent.OnSearchClick -> searchCars()
            }
        }
    }

    /**
     * Runs on the default dispatcher because loading params suspends. If the state changes while
     * params load, compareAndSet fails and the loop reloads from the repository. The stored params
     * then replace the concurrent edit rather than merge with it.
     */
    fun refreshState() {
        viewModelScope.launch(dispatchers.default) {
            var unchanged: CarsFormState
            do {
                unchanged = carsFormState.value
                val carsParams = getCurrentCarsParams()
            } while (!carsFormState.compareAndSet(unchanged, CarsFormState.create(carsParams)))
        }
    }

    /**
     * Stored params are passed through update with the current time from ceilQuarterHour; when the
     * repository has nothing stored, the default search params are used instead.
     */
    private suspend fun getCurrentCarsParams(): CarsSearchParams {
        val cashedParams = carsParamsRepository.getCarsParams()
        return cashedParams?.update(LocalDateTime.now().ceilQuarterHour())
            ?: CarsSearchParams.createDefaultSearchParams()
    }

    /**
     * Builds the persisted params from a state snapshot. Locations, times, age and the
     * isDefaultAge flag carry over unchanged.
     */
    private fun getModifiedParams(state: CarsFormState): CarsSearchParams {
        // Arguments are positional and must follow the CarsSearchParams constructor order. The
        // form keeps no value for the source and from-travel slots, so every save writes them as shown.
        return CarsSearchParams(
            state.pickUpLocationParams,
            state.pickUpTime,
            state.dropOffLocationParams,
            state.dropOffTime,
            state.driverAge, Source.SEARCH,
            state.isDefaultAge,
            false
        )
    }

    /**
     * Reads the state at call time, so callers invoke it only after their compareAndSet loop has
     * finished; calling it earlier would persist the previous values.
     */
    private fun saveCarsParams() {
        carsParamsRepository.setCarsParams(getModifiedParams(carsFormState.value))
    }

    /**
     * Passes the current age so the picker opens on the value already in the form.
     */
    internal fun showAgePicker() {
        sendNavigationAction(NavigationAction.ShowAgePicker(carsFormState.value.driverAge))
    }

    /**
     * The mode sent here is what onLocationChangeSuccess later switches on to decide whether
     * pick-up or drop-off is updated.
     */
    internal fun showSimplePlacePicker(mode: SimplePlacePickerMode) {
        sendNavigationAction(NavigationAction.ShowPlacePicker(SimplePlacePickerSource.Cars, mode))
    }

    /**
     * Only the calendar dates are handed to the picker; setPickUpAndDropOffDates later puts the
     * stored hour and minute back onto whatever dates are chosen.
     */
    internal fun showCalendarPicker() {
        val departureCalendarStatus = CalendarTravelStatus.Specific(
            date = carsFormState.value.pickUpTime.toLocalDate()
        )
        val returnCalendarStatus = CalendarTravelStatus.Specific(
            date = carsFormState.value.dropOffTime.toLocalDate()
        )
        val args = CalendarPickerArguments.Cars(departureCalendarStatus, returnCalendarStatus)
        sendNavigationAction(NavigationAction.ShowCalendarPicker(args))
    }

    /**
     * The factory gets both current times, the direction and the present moment, so the offered
     * interval can depend on the other end of the rental and on now.
     */
    internal fun showTimePicker(direction: Direction) {
        val timePickerInterval = carsFormTimePickerIntervalFactory.createTimeInterval(
            carsFormState.value.pickUpTime,
            carsFormState.value.dropOffTime,
            direction,
            LocalDateTime.now()
        )
        val selectedTime =
            when (direction) {
                Direction.FROM -> carsFormState.value.pickUpTime
                Direction.TO -> carsFormState.value.dropOffTime
            }

        sendNavigationAction(NavigationAction.ShowTimePicker(selectedTime, timePickerInterval, direction))
    }

    /**
     * Shows the driver-age help text as an alert dialog.
     */
    internal fun showDriverHelp() {
        sendNavigationAction(NavigationAction.ShowAlertDialog(R.string.mobile_car_rent_search_search_form_help))
    }

    /**
     * Called only for a pick-up date equal to today and before 23:00. If the current hour has
     * reached the stored pick-up hour, pick-up moves to the next hour. Example: now 14:xx with
     * stored pick-up 10:00 gives hour 15, while a stored 16:00 is left alone. The caller's
     * hour-below-23 check keeps hourOfDay + 1 at 23 or less, a value Joda accepts for
     * withHourOfDay.
     */
    private fun changePickUpTime(selectedDepartureDate: LocalDateTime) {
        // Tracking below fires only when the pick-up time was actually moved.
        if (selectedDepartureDate.hourOfDay >= carsFormState.value.pickUpTime.hourOfDay) {
            val newPickup = carsFormState.value.pickUpTime
                .withHourOfDay(selectedDepartureDate.hourOfDay + 1)
                .withMinuteOfHour(selectedDepartureDate.ceilQuarterHour().minuteOfHour)
            var unchanged: CarsFormState
            do {
                unchanged = carsFormState.value
            } while (!carsFormState.compareAndSet(unchanged, unchanged.copy(pickUpTime = newPickup)))
            searchEventTracker.trackSearchCarsTimeSelected(
                hours = carsFormState.value.pickUpTime.hourOfDay,
                minutes = carsFormState.value.pickUpTime.minuteOfHour,
                millisSinceEpoch = carsFormState.value.pickUpTime.withTimeAtStartOfDay().getLocalMillis(),
                localDate = carsFormState.value.pickUpTime.toLocalDate(),
                rentalActionType = RentalActionType.PICK_UP,
                rentalAction = RentalAction.PickUp
            )
        }
    }

    /**
     * Keeps the pick-up date and replaces only minute and hour, so a time pick never shifts the
     * day.
     */
    private fun onTimeChangeFrom(hours: Int, minutes: Int) {
        val newPickup = carsFormState.value.pickUpTime
            .withMinuteOfHour(minutes)
            .withHourOfDay(hours)
        var unchanged: CarsFormState
        do {
            unchanged = carsFormState.value
        } while (!carsFormState.compareAndSet(unchanged, unchanged.copy(pickUpTime = newPickup)))

        searchEventTracker.trackSearchCarsTimeSelected(
            hours = hours,
            minutes = minutes,
            millisSinceEpoch = carsFormState.value.pickUpTime.withTimeAtStartOfDay().getLocalMillis(),
            localDate = carsFormState.value.pickUpTime.toLocalDate(),
            rentalActionType = RentalActionType.PICK_UP,
            rentalAction = RentalAction.PickUp
        )
    }

    /**
     * Same as the pick-up case but on dropOffTime, tracked as a drop-off action.
     */
    private fun onTimeChangeTo(hours: Int, minutes: Int) {
        val newDropOff = carsFormState.value.dropOffTime
            .withMinuteOfHour(minutes)
            .withHourOfDay(hours)
        var unchanged: CarsFormState
        do {
            unchanged = carsFormState.value
        } while (!carsFormState.compareAndSet(unchanged, unchanged.copy(dropOffTime = newDropOff)))

        searchEventTracker.trackSearchCarsTimeSelected(
            hours = hours,
            minutes = minutes,
            millisSinceEpoch = carsFormState.value.dropOffTime.withTimeAtStartOfDay().getLocalMillis(),
            localDate = carsFormState.value.dropOffTime.toLocalDate(),
            rentalActionType = RentalActionType.DROP_OFF,
            rentalAction = RentalAction.DropOff
        )
    }

    /**
     * The drop-off check runs first, with the ids from before the pick-up change. Example: both
     * ids are 5 and the new place is 9, so the drop-off also becomes the new place. With a
     * drop-off of 7, only the pick-up changes. Swapping the order would compare the new pick-up id
     * with the old drop-off id.
     */
    private fun processFromLocationChange(placeResult: SimplePlacePickerResult) {
        val searchLocationParams = CarsFormLocationParams.newInstance(placeResult.place)
        updateDropOffLocationIfIsAllowed(
            searchLocationParams,
            carsFormState.value.pickUpLocationParams.locationId,
            carsFormState.value.dropOffLocationParams.locationId
        )

        var unchanged: CarsFormState
        do {
            unchanged = carsFormState.value
        } while (!carsFormState.compareAndSet(
                unchanged,
                unchanged.copy(pickUpLocationParams = searchLocationParams)
            )
        )
        searchEventTracker.trackSearchCarsDestinationSelected(
            name = placeResult.place.name,
            rentalActionType = RentalActionType.PICK_UP,
            rentalAction = RentalAction.PickUp
        )
    }

    /**
     * Takes start-of-day local millis for each date and rebuilds both times on those dates,
     * keeping each one's current hour and minute; seconds and smaller fields are reset to zero by
     * this constructor.
     */
    private fun setPickUpAndDropOffDates(startOfDayPickUp: Long, startOfDayDropOff: Long) {
        val startDateTime = startOfDayPickUp.toLocalDateTime()
        val endDateTime = startOfDayDropOff.toLocalDateTime()
        var unchanged: CarsFormState
        do {
            unchanged = carsFormState.value
        } while (!carsFormState.compareAndSet(
                unchanged,
                unchanged.copy(
                    pickUpTime = LocalDateTime(
                        startDateTime.year,
                        startDateTime.monthOfYear,
                        startDateTime.dayOfMonth,
                        carsFormState.value.pickUpTime.hourOfDay,
                        carsFormState.value.pickUpTime.minuteOfHour
                    ),
                    dropOffTime = LocalDateTime(
                        endDateTime.year,
                        endDateTime.monthOfYear,
                        endDateTime.dayOfMonth,
                        carsFormState.value.dropOffTime.hourOfDay,
                        carsFormState.value.dropOffTime.minuteOfHour
                    )
                )
            )
        )
    }

    /**
     * Replaces only the drop-off location and leaves the rest of the state as it is.
     */
    private fun updateDropOffLocationParams(dropOffLocationSearchParams: CarsFormLocationParams) {
        var unchanged: CarsFormState
        do {
            unchanged = carsFormState.value
        } while (!carsFormState.compareAndSet(
                unchanged,
                unchanged.copy(dropOffLocationParams = dropOffLocationSearchParams)
            )
        )
    }

    /**
     * Any picked age, even one equal to the default, clears isDefaultAge. The age is then
     * persisted and tracked.
     */
    fun onDriversAgeChangeSuccess(driversAge: Int) {
        var unchanged: CarsFormState
        do {
            unchanged = carsFormState.value
        } while (!carsFormState.compareAndSet(unchanged, unchanged.copy(driverAge = driversAge, isDefaultAge = false)))
        saveCarsParams()
        searchEventTracker.trackSearchCarsDriverAgeSelected(driversAge)
    }

    /**
     * A default placeholder at either end blocks the search and shows the shared missing-input
     * alert from the base search module instead.
     */
    internal fun searchCars() {
        if (carsFormState.value.pickUpLocationParams.isDefault ||
            carsFormState.value.dropOffLocationParams.isDefault
        ) {
            sendNavigationAction(
                NavigationAction.ShowAlertDialog(
                    com.draviria.android.feature.search.base.R.string.mobile_search_alert_missing_input
                )
            )
        } else {
            openSearchCars()
        }
    }

    /**
     * Launched on the default dispatcher because the active-booking use case suspends. With no
     * active booking, id 0 is sent. The state is read when the coroutine runs, not when the click
     * happened.
     */
    private fun openSearchCars() {
        viewModelScope.launch(dispatchers.default) {
            sendNavigationAction(
                NavigationAction.ShowCarRental(
                    getActiveBookingUseCase()?.id ?: 0,
                    convertToCarParams(carsFormState.value)
                )
            )
        }
    }

    /**
     * Maps the form state to the rental screen's params; isDefaultAge is not carried over.
     */
    private fun convertToCarParams(state: CarsFormState) =
        CarParams(
            pickUpLocationParams = state.pickUpLocationParams.toCarLocationParams(),
            pickUpTime = state.pickUpTime,
            dropOffLocationParams = state.dropOffLocationParams.toCarLocationParams(),
            dropOffTime = state.dropOffTime,
            driverAge = state.driverAge
        )

    /**
     * A From result may move both locations, while a To result sets only the drop-off. Either way
     * the params are saved afterwards.
     */
    fun onLocationChangeSuccess(placeResult: SimplePlacePickerResult) {
        when (placeResult.mode) {
            SimplePlacePickerMode.From -> processFromLocationChange(placeResult)
            SimplePlacePickerMode.To -> {
                updateDropOffLocationParams(CarsFormLocationParams.newInstance(placeResult.place))
                searchEventTracker.trackSearchCarsDestinationSelected(
                    name = placeResult.place.name,
                    rentalActionType = RentalActionType.DROP_OFF,
                    rentalAction = RentalAction.DropOff
                )
            }
        }
        saveCarsParams()
    }

    /**
     * Both dates must be present. If the return status is missing or empty, nothing changes,
     * nothing is saved and nothing is tracked.
     */
    fun onCalendarPickerResult(result: CalendarPickerResult) {
        val departureDate = result.departureStatus.firstDateOrNull()?.toLocalDateTimeAtStartOfDay()
        val returnDate = result.returnStatus?.firstDateOrNull()?.toLocalDateTimeAtStartOfDay()
        if (departureDate != null && returnDate != null) {
            // Dates are applied before the same-day check, so changePickUpTime compares the
            // current hour against the pick-up hour already placed on the new date.
            setPickUpAndDropOffDates(
                startOfDayPickUp = departureDate.getLocalMillis(),
                startOfDayDropOff = returnDate.getLocalMillis()
            )
            val now = LocalDateTime.now()
            // Example: picking today's date at 22:30 allows the push to hour 23, while at 23:10
            // the pick-up time is left as stored.
            if (departureDate.toLocalDate() == now.toLocalDate() && now.hourOfDay < 23) changePickUpTime(now)
            saveCarsParams()
            searchEventTracker.trackSearchCarsDateSelected(
                departureMillis = departureDate.getLocalMillis(),
                returnMillis = returnDate.getLocalMillis(),
                departureDate = departureDate.toLocalDate(),
                returnDate = returnDate.toLocalDate()
            )
        }
    }

    /**
     * Routes the picker result by direction and persists the form once the state is updated.
     */
    fun onTimeChangeSuccess(hours: Int, minutes: Int, direction: Direction) {
        when (direction) {
            Direction.FROM -> onTimeChangeFrom(hours, minutes)
            Direction.TO -> onTimeChangeTo(hours, minutes)
        }
        saveCarsParams()
    }

    // The drop-off location follows the new pick-up location only while both were the same place.
    private fun updateDropOffLocationIfIsAllowed(
        dropOffLocation: CarsFormLocationParams,
        pickUpLocationId: Long,
        dropOffLocationId: Long
    ) {
        // Both ids are the values held before the new pick-up is written, so equality means the
        // two ends were the same place up to now.
        if (pickUpLocationId == dropOffLocationId) {
            updateDropOffLocationParams(dropOffLocation)
        }
    }

    /**
     * Form data mirroring CarsSearchParams without the source and from-travel slots, which
     * getModifiedParams supplies on save. Because it is a data class, compareAndSet matches states
     * by field values.
     */
    data class CarsFormState(
        val pickUpLocationParams: CarsFormLocationParams,
        val pickUpTime: LocalDateTime,
        val dropOffLocationParams: CarsFormLocationParams,
        val dropOffTime: LocalDateTime,
        val driverAge: Int,
        val isDefaultAge: Boolean
    ) : PersistentData {
        companion object {
            /**
             * Copies each form field from the search params one to one.
             */
            fun create(carsParams: CarsSearchParams): CarsFormState =
                CarsFormState(
                    carsParams.pickUpLocationParams,
                    carsParams.pickUpTime,
                    carsParams.dropOffLocationParams,
                    carsParams.dropOffTime,
                    carsParams.driverAge,
                    carsParams.isDefaultAge
                )
        }
    }

    /**
     * Display strings for the form. The defaults (empty texts and "30" for age) are shown until
     * the first state has been mapped.
     */
    data class Visual(
        val pickUpLocation: String = "",
        val dropOffLocation: String = "",
        val pickUpDate: String = "",
        val dropOffDate: String = "",
        val fromTime: String = "",
        val toTime: String = "",
        val driversAge: String = "30"
    )

    /**
     * Every screen change this view model can request; the screen collects them from
     * navigationAction and performs the navigation.
     */
    sealed interface NavigationAction {
        data class ShowAlertDialog(
            val messageResource: Int
        ) : NavigationAction

        /**
         * upComingBookingId is 0 when getActiveBookingUseCase returns no booking.
         */
        data class ShowCarRental(
            val upComingBookingId: Int,
            val carParams: CarParams
        ) : NavigationAction

        data class ShowAgePicker(
            val driversAge: Int
        ) : NavigationAction

        data class ShowPlacePicker(
            val simplePlacePickerSource: SimplePlacePickerSource,
            val mode: SimplePlacePickerMode
        ) : NavigationAction

        data class ShowCalendarPicker(val arguments: CalendarPickerArguments) : NavigationAction

        /**
         * Carries the direction so the screen can pass it back with the picked hours and minutes
         * to onTimeChangeSuccess.
         */
        data class ShowTimePicker(
            val currentTime: LocalDateTime,
            val timeInterval: Interval,
            val direction: Direction
        ) : NavigationAction
    }
}
