/*
 * Navigation requests from the one-way form, each carrying the argument object that the calendar
 * or place picker destination takes.
 */
package com.draviria.android.feature.search.travelform.impl.ui.event

import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts

internal sealed interface OneWayNavigationAction {
    class ShowCalendarPicker(val arguments: CalendarPickerArguments) : OneWayNavigationAction
    class ShowPlacePicker(val arguments: IPlacePickerNavContracts.Arguments) : OneWayNavigationAction
}
