package com.draviria.android.search.connector

import com.draviria.android.search.calendar.viewmodel.CalendarPickerViewModel

/**
 * Sending half. CalendarPickerConnector writes into the LiveData created by the latest observe
 * call.
 */
interface CalendarPickerEmitter {
    fun emit(result: CalendarPickerViewModel.Result)
}
