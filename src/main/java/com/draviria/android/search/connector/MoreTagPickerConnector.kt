/*
 * Hands a more-tag picker result to a callback through LiveData. Observe swaps in a new holder
 * each time, so only the latest callback receives emits that follow it.
 */
package com.draviria.android.search.connector

import androidx.lifecycle.MutableLiveData
import com.draviria.android.architecture.extension.observeOnce
import com.draviria.android.search.picker.viewmodel.MoreTagPickerViewModel

class MoreTagPickerConnector : MoreTagPickerObserver, MoreTagPickerEmitter {
    private var result = MutableLiveData<MoreTagPickerViewModel.Result>()

    override fun observe(onResult: (MoreTagPickerViewModel.Result) -> Unit) {
        result = MutableLiveData()
        result.observeOnce(onResult)
    }

    override fun emit(result: MoreTagPickerViewModel.Result) {
        // Posts asynchronously to the main thread, so emit may be called from any thread.
        this.result.postValue(result)
    }
}
