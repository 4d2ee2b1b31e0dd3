/*
 * Implements the calendar navigation contract: asking for the calendar picker builds a
 * CalendarPickerFragment from the given arguments and returns it typed as a generic
 * PickerBaseFragment, so callers never reference the concrete fragment.
 */
package com.draviria.android.feature.search.calendar.impl.navigation

import com.draviria.android.feature.search.calendar.api.CalendarPickerArguments
import com.draviria.android.feature.search.calendar.api.ICalendarNavContracts
import com.draviria.android.feature.search.calendar.impl.ui.fragment.CalendarPickerFragment
import com.draviria.android.shared.ui.view.base.picker.PickerBaseFragment

internal class CalendarNavContracts : ICalendarNavContracts {

    override fun createShowCalendarPicker(calendarPickerArguments: CalendarPickerArguments): PickerBaseFragment<*> {
        return CalendarPickerFragment.newInstance(calendarPickerArguments)
    }
}
