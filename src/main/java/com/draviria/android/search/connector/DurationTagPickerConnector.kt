/*
 * Hands a duration-tag picker result to a callback through LiveData. Each observe call creates a
 * new holder, so earlier callbacks and values emitted before observe never arrive.
 */
package com.draviria.android.search.connector

import androidx.lifecycle.MutableLiveData
import com.draviria.android.architecture.extension.observeOnce
import com.draviria.android.search.picker.viewmodel.DurationTagPickerViewModel

class DurationTagPickerConnector : DurationTagPickerObserver, DurationTagPickerEmitter {

    private var result = MutableLiveData<DurationTagPickerViewModel.Result>()

    override fun observe(onResult: (DurationTagPickerViewModel.Result) -> Unit) {
        result = MutableLiveData()
        result.observeOnce(onResult)
    }

    override fun emit(result: DurationTagPickerViewModel.Result) {
        // postValue lets callers emit from any thread, and delivery happens later on the main
        // thread.
        this.result.postValue(result)
    }
}
