/*
 * Navigation requests raised by the multi-city form: open the calendar or place picker with
 * prepared arguments, or show an alert whose message is given as a string resource id.
 */
package com.draviria.android.feature.search.travelform.impl.ui.event

import androidx.annotation.StringRes
import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts

internal sealed interface MultiCityNavigationAction {
    class ShowCalendarPicker(val arguments: CalendarPickerArguments) : MultiCityNavigationAction
    class ShowPlacePicker(val arguments: IPlacePickerNavContracts.Arguments) : MultiCityNavigationAction
    class ShowAlertDialog(@param:StringRes val stringId: Int) : MultiCityNavigationAction
}
