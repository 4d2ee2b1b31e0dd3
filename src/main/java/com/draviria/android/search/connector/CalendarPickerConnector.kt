/*
 * Hands a calendar picker result to a callback through LiveData. Each observe call replaces the
 * holder, so only the callback registered most recently before emit receives the value.
 */
package com.draviria.android.search.connector

import androidx.lifecycle.MutableLiveData
import com.draviria.android.architecture.extension.observeOnce
import com.draviria.android.feature.search.calendar.api.CalendarPickerResult

class CalendarPickerConnector : CalendarPickerObserver, CalendarPickerEmitter {
    private var result = MutableLiveData<CalendarPickerResult>()

    override fun observe(onResult: (CalendarPickerResult) -> Unit) {
        // A fresh holder drops any earlier callback and any value emitted before this call.
        result = MutableLiveData()
        result.observeOnce(onResult)
    }

    override fun emit(result: CalendarPickerResult) {
        // Uses setValue, so emit must run on the main thread and delivers synchronously.
        this.result.value = result
    }
}
