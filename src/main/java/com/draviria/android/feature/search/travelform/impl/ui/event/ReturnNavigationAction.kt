/*
 * Navigation requests from the return form, each carrying the argument object that the calendar or
 * place picker destination takes.
 */
package com.draviria.android.feature.search.travelform.impl.ui.event

import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts

internal sealed interface ReturnNavigationAction {
    class ShowCalendarPicker(val arguments: CalendarPickerArguments) : ReturnNavigationAction
    class ShowPlacePicker(val arguments: IPlacePickerNavContracts.Arguments) : ReturnNavigationAction
}
