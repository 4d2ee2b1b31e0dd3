/*
 * Declares what a screen hosting search pickers must offer. The calendar, place and journey
 * pickers are only opened and return nothing. The guest and age pickers return a Single typed to
 * their view model. The time picker takes the current time and both bounds, and answers with a
 * Maybe.
 */
package com.draviria.android.search

import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.search.picker.viewmodel.AgePickerViewModel
import com.draviria.android.search.picker.viewmodel.GuestPickerViewModel
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel
import com.draviria.android.search.travelform.viewmodel.TravelFormViewModel
import com.evtevia.skypicker.model.Time
import com.evtevia.skypicker.viewmodel.base.IBaseView
import io.reactivex.Maybe
import io.reactivex.Single

interface IBasePickerHostView : IBaseView {
    fun showAlertDialog(resourceId: Int)
    fun showCalendarPicker(arguments: CalendarPickerArguments)
    /**
     * Opening the picker gives back a Single of type GuestPickerViewModel rather than a bare call,
     * so the caller subscribes to get it.
     */
    fun showGuestPicker(arguments: GuestPickerViewModel.Arguments): Single<GuestPickerViewModel>
    fun showSimplePlacePicker(arguments: SimplePlacePickerViewModel.Arguments)
    fun showModifyJourneyPicker(arguments: TravelFormViewModel.Arguments)
    /**
     * Unlike the Single-returning pickers, this returns a Maybe, so it may complete with no time.
     */
    fun showTimePicker(currentTime: Time, minimalTime: Time, maximalTime: Time): Maybe<Time>
    /**
     * Follows the same Single pattern as the guest picker, typed to AgePickerViewModel.
     */
    fun showAgePicker(arguments: AgePickerViewModel.Arguments): Single<AgePickerViewModel>
}
