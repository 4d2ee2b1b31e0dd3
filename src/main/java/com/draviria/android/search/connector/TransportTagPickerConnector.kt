/*
 * Passes a transport tag picker result from emit to the most recently registered callback; each
 * observe call starts a new LiveData, so the order is observe, then emit.
 */
package com.draviria.android.search.connector

import androidx.lifecycle.MutableLiveData
import com.draviria.android.architecture.extension.observeOnce
import com.draviria.android.search.picker.viewmodel.TransportTagPickerViewModel

class TransportTagPickerConnector : TransportTagPickerObserver, TransportTagPickerEmitter {

    private var result = MutableLiveData<TransportTagPickerViewModel.Result>()

    override fun observe(onResult: (TransportTagPickerViewModel.Result) -> Unit) {
        result = MutableLiveData()
        result.observeOnce(onResult)
    }

    override fun emit(result: TransportTagPickerViewModel.Result) {
        // postValue queues delivery to the main thread, so the callback runs after emit returns,
        // and back-to-back emits may collapse to the last result.
        this.result.postValue(result)
    }
}
