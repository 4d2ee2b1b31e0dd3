/*
 * Hands a days-tag picker result to a callback through LiveData. Because observe replaces the
 * holder each time, only the latest callback receives emits that follow it.
 */
package com.draviria.android.search.connector

import androidx.lifecycle.MutableLiveData
import com.draviria.android.architecture.extension.observeOnce
import com.draviria.android.search.picker.viewmodel.DaysTagPickerViewModel

class DaysTagPickerConnector : DaysTagPickerObserver, DaysTagPickerEmitter {
    private var result = MutableLiveData<DaysTagPickerViewModel.Result>()

    override fun observe(onResult: (DaysTagPickerViewModel.Result) -> Unit) {
        result = MutableLiveData()
        result.observeOnce(onResult)
    }

    override fun emit(result: DaysTagPickerViewModel.Result) {
        // Posts asynchronously to the main thread, so emit may run on any thread.
        this.result.postValue(result)
    }
}
