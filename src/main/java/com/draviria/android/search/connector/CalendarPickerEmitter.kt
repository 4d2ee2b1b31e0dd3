/*
 * Declares the sending side of the calendar picker result.
 */
package com.draviria.android.search.connector

import com.draviria.android.feature.search.calendar.api.CalendarPickerResult

interface CalendarPickerEmitter {
    fun emit(result: CalendarPickerResult)
}
