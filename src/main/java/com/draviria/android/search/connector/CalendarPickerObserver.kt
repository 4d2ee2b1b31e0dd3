/*
 * Declares the callback-based receiving side of the calendar picker result.
 */
package com.draviria.android.search.connector

import com.draviria.android.feature.search.calendar.api.CalendarPickerResult

interface CalendarPickerObserver {
    fun observe(onResult: (CalendarPickerResult) -> Unit)
}
