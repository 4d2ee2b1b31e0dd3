package com.draviria.android.search.connector

import com.draviria.android.search.calendar.viewmodel.CalendarPickerViewModel

/**
 * In CalendarPickerConnector, each call discards the LiveData of the previous registration.
 */
interface CalendarPickerObserver {
    fun observe(onResult: (CalendarPickerViewModel.Result) -> Unit)
}
