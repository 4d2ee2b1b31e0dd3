/*
 * Hands a place picker result to a callback through LiveData. Each observe call creates a new
 * holder, so only the latest callback registered before emit receives the value.
 */
package com.draviria.android.search.connector

import androidx.lifecycle.MutableLiveData
import com.draviria.android.architecture.extension.observeOnce
import com.draviria.android.search.placepicker.viewmodel.PlacePickerViewModel

class PlacePickerConnector : PlacePickerObserver, PlacePickerEmitter {
    private var result = MutableLiveData<PlacePickerViewModel.Result>()

    override fun observe(onResult: (PlacePickerViewModel.Result) -> Unit) {
        result = MutableLiveData()
        result.observeOnce(onResult)
    }

    override fun emit(result: PlacePickerViewModel.Result) {
        // Uses setValue, so emit must run on the main thread and delivers synchronously.
        this.result.value = result
    }
}
