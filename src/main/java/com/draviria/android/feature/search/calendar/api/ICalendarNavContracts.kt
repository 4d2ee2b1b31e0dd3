/*
 * Defines how a calendar picker is created: implementations turn CalendarPickerArguments into a
 * PickerBaseFragment, and each Source names a caller with its own distinct resultKey string.
 */
package com.draviria.android.feature.search.calendar.api

import com.draviria.android.shared.ui.view.base.picker.PickerBaseFragment

interface ICalendarNavContracts {

    enum class Source(val resultKey: String) {
        Cars(resultKey = "calendar_picker_result_key_cars"),
        Rooms(resultKey = "calendar_picker_result_key_rooms"),
        Travel(resultKey = "calendar_picker_result_key_travel"),
        OneWayOffer(resultKey = "calendar_picker_result_key_one_way_offer"),
        Results(resultKey = "calendar_picker_result_key_results")
    }

    fun createShowCalendarPicker(calendarPickerArguments: CalendarPickerArguments): PickerBaseFragment<*>
}
