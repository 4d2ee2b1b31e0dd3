/*
 * Drives the car rental search form: parameters are read from preferences or created as defaults,
 * shown through one observable visual, and edited through place, date, age and time pickers. The
 * base class decides when the visual is built and when the update hooks run; each hook writes one
 * field of the visual. A calendar selection updates the shared car parameters first and then the
 * displayed dates. When the pick-up day is today, the pick-up time may be moved past the current
 * hour, and each date or time change is reported to the search event tracker.
 */
package com.draviria.android.search.cars.viewmodel

import androidx.databinding.ObservableField
import com.draviria.android.core.helper.UnitsHelper.TimeOutput
import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.feature.search.calendar.api.CalendarPickerResult
import com.draviria.android.search.calendar.toCalendarStatus
import com.draviria.android.search.calendar.toTravelStatus
import com.draviria.android.search.cars.model.CarsSearchParams
import com.draviria.android.search.travelform.model.DateRange
import com.draviria.android.search.travelform.model.TravelStatus
import com.draviria.android.search.travelform.viewmodel.Direction
import com.draviria.android.search.travelform.viewmodel.SearchCarsVisual
import com.draviria.android.search.viewmodel.BasePickerHostViewModel
import com.evtevia.skypicker.extension.ceilQuarterHour
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.logging.event.model.enums.RentalActionType
import org.joda.time.LocalDateTime
import timber.log.Timber

class CarsFormViewModel : BaseCarsFormViewModel() {

    /**
     * Stays empty until setupCarVisual runs; every update method uses safe calls, so an update
     * that arrives before setup is dropped without an error.
     */
    val searchCarsVisual = ObservableField<SearchCarsVisual>()

    /**
     * Reopens whichever picker the base class reports as open, using the mode or direction stored
     * with it. This lets a picker come back after the view is rebuilt.
     */
    override fun reattachOpenedPicker(picker: BasePickerHostViewModel.Picker) {
        when (picker) {
            is BasePickerHostViewModel.Picker.SimplePlacePicker -> this.showSimplePlacePicker(picker.mode)

            is BasePickerHostViewModel.Picker.SimpleCalendarPicker -> this.showCalendarPicker(picker.direction)

            is BasePickerHostViewModel.Picker.AgePicker -> this.showAgePicker()

            is BasePickerHostViewModel.Picker.CustomTimePicker -> this.showTimePicker(picker.direction)
        }
    }

    /**
     * A computed property, so each read goes back to preferences; defaults are returned whenever
     * nothing has been stored yet.
     */
    override val currentCarParams: CarsSearchParams get() {
        Timber.d("getCurrentCarParams()")
        return preferencesHelper.carsParams ?: CarsSearchParams.createDefaultSearchParams()
    }

    override fun persistCarsParams(carsSearchParams: CarsSearchParams) {
        Timber.d("persistCarsParams(): carsSearchParams: %s", carsSearchParams)
        val prefParams = preferencesHelper.carsParams
        preferencesHelper.carsParams = if (prefParams != null && prefParams.isFromTravel) {
            prefParams.copy(isFromTravel = false)

        } else carsSearchParams
    }

    /**
     * Replaces the whole visual with a new one built from the current carsParams, so any field
     * values set on the previous instance are lost.
     */
    override fun setupCarVisual() {
        Timber.d("setupCarVisual()")
        searchCarsVisual.set(SearchCarsVisual.newInstance(unitsHelper, carsParams))
    }

    override fun updatePickUpLocationVisual(pickUpLocation: String) {
        Timber.d("updatePickUpLocationVisual(): pickUpLocation: %s", pickUpLocation)
        searchCarsVisual.get()?.pickUpLocation?.set(pickUpLocation)
    }

    override fun updateDropOffLocationVisual(dropOffLocation: String) {
        Timber.d("updateDropOffLocationVisual(): dropOffLocation: %s", dropOffLocation)
        searchCarsVisual.get()?.dropOffLocation?.set(dropOffLocation)
    }

    override fun updateAgeVisual(age: String) {
        Timber.d("updateAgeVisual(): age: %s", age)
        searchCarsVisual.get()?.driversAge?.set(age)
    }

    override fun updateFromTimeVisual(fromTime: String) {
        Timber.d("updateFromTimeVisual(): fromTime: %s", fromTime)
        searchCarsVisual.get()?.fromTime?.set(fromTime)
    }

    override fun updateToTimeVisual(toTime: String) {
        Timber.d("updateToTimeVisual(): toTime: %s", toTime)
        searchCarsVisual.get()?.toTime?.set(toTime)
    }

    override fun registerSubscribers() {
        Timber.d("registerSubscribers()")
        super.registerSubscribers()
    }

    /**
     * Both calendar entry points pass the same pick-up and drop-off range, so the picker opens on
     * the current rental span whichever field was tapped.
     */
    fun showPickUpCalendarPicker() {
        Timber.d("showCalendarPicker()")
        val arguments = CalendarPickerArguments.Cars(
                TravelStatus(DateRange(carsParams.pickUpDateInMillis)).toCalendarStatus(),
                TravelStatus(DateRange(carsParams.dropOffDateInMillis)).toCalendarStatus()
        )
        view?.showCalendarPicker(arguments)
        // The observer is registered only after the picker is requested; its result is handled in
        // onDateChangeSuccess.
        calendarPickerObserver.observe { result -> onDateChangeSuccess(result) }
    }

    fun showDropOffCalendarPicker() {
        Timber.d("showCalendarPicker()")
        val arguments = CalendarPickerArguments.Cars(
                TravelStatus(DateRange(carsParams.pickUpDateInMillis)).toCalendarStatus(),
                TravelStatus(DateRange(carsParams.dropOffDateInMillis)).toCalendarStatus()
        )
        view?.showCalendarPicker(arguments)
        calendarPickerObserver.observe { result -> onDateChangeSuccess(result) }
    }

    /**
     * Only the first date of each returned status is used. If either date is missing (for example,
     * no return status), nothing changes: not the parameters, not the visual and not the tracking.
     */
    private fun onDateChangeSuccess(result: CalendarPickerResult) {
        Timber.d("onDateChangeSuccess(): result: %s", result)
        val departureDate = result.departureStatus.toTravelStatus().dates?.firstDate
        val returnDate = result.returnStatus?.toTravelStatus()?.dates?.firstDate

        if (departureDate != null && returnDate != null) {
            with (carsParams) {
                // The new dates must be stored before changePickUpTime runs, because that method
                // reads the pick-up hour and formats the pick-up date-time from carsParams.
                setPickUpDate(departureDate)
                setDropOffDate(returnDate)
            }
            val departureDateTime = departureDate.toLocalDateTime()
            val returnDateTime = returnDate.toLocalDateTime()

            searchCarsVisual.get()?.let {
                it.pickUpDate.set(unitsHelper.formatTime(departureDateTime, TimeOutput.DATE))
                it.dropOffDate.set(unitsHelper.formatTime(returnDateTime, TimeOutput.DATE))
            }

            // The time is adjusted only when the new pick-up day is today and it is before 23:00.
            // This keeps the next hour within the same day: at 22:40 the latest hour set is 23.
            val now = LocalDateTime.now()
            if (departureDateTime.toLocalDate() == now.toLocalDate() && now.hourOfDay < 23) changePickUpTime(now)

            searchEventTracker.trackSearchCarsDateSelected(
                    startDate = departureDate,
                    endDate = returnDate
            )
        }
    }

    private fun showCalendarPicker(direction: Direction) {
        if (direction == Direction.FROM) {
            showPickUpCalendarPicker()
        } else {
            showDropOffCalendarPicker()
        }
    }

    /**
     * Only moves the time forward. If the stored pick-up hour is 10 and the current hour is 14,
     * the hour becomes 15 and the minutes come from the current time rounded up. A stored hour of
     * 16 is left as it is, and nothing is tracked.
     */
    private fun changePickUpTime(selectedTime: LocalDateTime) {
        if (selectedTime.hourOfDay >= carsParams.pickUpHours) {
            carsParams.apply {
                setPickUpHours(selectedTime.hourOfDay + 1) // move the pick-up to the next hour
                setPickUpMinutes(selectedTime.ceilQuarterHour().minuteOfHour) // minutes rounded up to a quarter hour
            }
            // The label is formatted from carsParams after both setters run, so it shows the
            // adjusted time on the already-updated pick-up date.
            val time = unitsHelper.formatTime(carsParams.pickUpDateTime, TimeOutput.TIME)
            searchCarsVisual.get()?.fromTime?.set(time)

            searchEventTracker.trackSearchCarsTimeSelected(
                    hour = carsParams.pickUpHours,
                    minute = carsParams.pickUpMinutes,
                    dateInMillis = carsParams.pickUpDateInMillis,
                    type = RentalActionType.PICK_UP
            )
        }
    }

}
