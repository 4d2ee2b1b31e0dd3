/*
 * Drives the hotel search form. It keeps an observable SearchRoomsVisual for the bound view and
 * loads and saves RoomsSearchParams through preferencesHelper. It also opens calendar pickers
 * whose results update both the params and the visual text. Until setupSearchRoomsVisual or
 * another caller sets searchRoomsVisual, the update methods do nothing, since each writes through
 * searchRoomsVisual.get().
 */
package com.draviria.android.search.rooms.viewmodel

import androidx.databinding.ObservableField
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.feature.search.calendar.api.CalendarPickerResult
import com.draviria.android.search.calendar.toCalendarStatus
import com.draviria.android.search.calendar.toTravelStatus
import com.draviria.android.search.travelform.model.DateRange
import com.draviria.android.search.travelform.model.TravelStatus
import com.draviria.android.search.travelform.viewmodel.Direction
import com.draviria.android.search.viewmodel.BasePickerHostViewModel
import com.evtevia.skypicker.extension.millis
import com.evtevia.skypicker.extension.toLocalDateTime
import timber.log.Timber

class RoomsFormViewModel : BaseRoomsFormViewModel() {

    var searchRoomsVisual = ObservableField<SearchRoomsVisual>()

    /**
     * Reopens the picker named by picker; a calendar picker keeps its direction, and picker kinds
     * not listed here are ignored.
     */
    override fun reattachOpenedPicker(picker: BasePickerHostViewModel.Picker) {
        when {
            picker is BasePickerHostViewModel.Picker.GuestPicker -> {
                showGuestPicker()
            }
            picker is BasePickerHostViewModel.Picker.SimplePlacePicker -> {
                showSimplePlacePicker()
            }
            picker is BasePickerHostViewModel.Picker.SimpleCalendarPicker -> {
                showSimpleCalendarPicker(picker.direction)
            }
        }
    }

    override fun setupSearchRoomsVisual() {
        // Builds the visual from the current roomsSearchParams, so later param changes reach the
        // view only through explicit set calls such as the update methods.
        searchRoomsVisual.set(SearchRoomsVisual.newInstance(unitsHelper, roomsSearchParams))
    }

    override fun getCurrentRoomsParams(): RoomsSearchParams {
        Timber.d("getCurrentRoomsParams()")
        // Falls back to default params when nothing has been stored.
        return preferencesHelper.roomsParams ?: RoomsSearchParamsFactory.createDefaultSearchParams()
    }

    override fun persistRoomsParams(roomsSearchParams: RoomsSearchParams) {
        Timber.d("persistRoomsParams(): roomsSearchParams: %s", roomsSearchParams)
        val persistedRoomsSearchParams = preferencesHelper.roomsParams
        // Stored params flagged isFromTravel win over the argument: they are written back with the
        // flag cleared, so the next call stores its argument. Otherwise the argument replaces what
        // is stored.
        if (persistedRoomsSearchParams != null && persistedRoomsSearchParams.isFromTravel) {
            preferencesHelper.roomsParams = persistedRoomsSearchParams.copy(isFromTravel = false)
        } else {
            preferencesHelper.roomsParams = roomsSearchParams
        }
    }

    override fun updateStayLocation(cityName: String?) {
        Timber.d("updateStayLocation(): cityName: %s", cityName)
        searchRoomsVisual.get()?.stayLocation?.set(cityName)
    }

    override fun updateGuest(adults: String, children: String) {
        Timber.d("updateGuest(): adults: %s, children: %s", adults, children)
        searchRoomsVisual.get()?.adultCount?.set(adults)
        searchRoomsVisual.get()?.childCount?.set(children)
    }

    fun showCheckOutCalendarPicker() {
        Timber.d("showCheckOutCalendarPicker()")
        // The check-in and check-out pickers both pass the same two dates, each wrapped as a
        // single-date range.
        val arguments = CalendarPickerArguments.Rooms(
            TravelStatus(DateRange(roomsSearchParams.checkInDate.millis)).toCalendarStatus(),
            TravelStatus(DateRange(roomsSearchParams.checkOutDate.millis)).toCalendarStatus())
        view?.showCalendarPicker(arguments)
        // The picker result arrives through calendarPickerObserver and is applied by
        // onDateChangeSuccess.
        calendarPickerObserver.observe { result ->
            onDateChangeSuccess(result)
        }
    }

    fun showCheckInCalendarPicker() {
        Timber.d("showCheckInCalendarPicker()")
        val arguments = CalendarPickerArguments.Rooms(
            TravelStatus(DateRange(roomsSearchParams.checkInDate.millis)).toCalendarStatus(),
            TravelStatus(DateRange(roomsSearchParams.checkOutDate.millis)).toCalendarStatus())
        view?.showCalendarPicker(arguments)
        calendarPickerObserver.observe { result ->
            onDateChangeSuccess(result)
        }
    }

    private fun onDateChangeSuccess(result: CalendarPickerResult) {
        Timber.d("onDateChangeSuccess(): result: %s", result)
        // Uses the first date of each returned range; if either is missing, for example when there
        // is no return status, the params, visual and tracking are left unchanged.
        val checkInDate = result.departureStatus.toTravelStatus().dates?.firstDate
        val checkOutDate = result.returnStatus?.toTravelStatus()?.dates?.firstDate
        if (checkInDate != null && checkOutDate != null) {
            val checkInDateTime = checkInDate.toLocalDateTime()
            val checkOutDateTime = checkOutDate.toLocalDateTime()
            // The same LocalDateTime values go into the params, are formatted as dates for the
            // visual, and are tracked in millis.
            roomsSearchParams = roomsSearchParams.copy(
                checkInDate = checkInDateTime,
                checkOutDate = checkOutDateTime)
            searchRoomsVisual.get()?.apply {
                this.checkIn.set(unitsHelper.formatTime(checkInDateTime,
                    UnitsHelper.TimeOutput.DATE))
                this.checkOut.set(unitsHelper.formatTime(checkOutDateTime,
                    UnitsHelper.TimeOutput.DATE))
            }
            searchEventTracker.trackSearchHotelsDateSelected(checkInDateTime.millis, checkOutDateTime.millis)
        }
    }

    private fun showSimpleCalendarPicker(direction: Direction) {
        // Direction.FROM opens check-in; any other direction opens check-out.
        if (direction == Direction.FROM) {
            showCheckInCalendarPicker()
        } else {
            showCheckOutCalendarPicker()
        }
    }
}
