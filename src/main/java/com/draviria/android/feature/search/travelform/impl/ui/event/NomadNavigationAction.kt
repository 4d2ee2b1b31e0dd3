/*
 * Navigation requests from the nomad form; unlike the multi-city actions it has no alert variant,
 * only the calendar and place pickers with their prepared arguments.
 */
package com.draviria.android.feature.search.travelform.impl.ui.event

import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts

internal sealed interface NomadNavigationAction {
    class ShowCalendarPicker(val arguments: CalendarPickerArguments) : NomadNavigationAction
    class ShowPlacePicker(val arguments: IPlacePickerNavContracts.Arguments) : NomadNavigationAction
}
