/*
 * Forwards a travel type picker result from emit to the callback registered by observe, through a
 * LiveData that observe replaces so no stale result is replayed.
 */
package com.draviria.android.search.connector

import androidx.lifecycle.MutableLiveData
import com.draviria.android.architecture.extension.observeOnce
import com.draviria.android.search.picker.viewmodel.TravelTypePickerViewModel

class TravelTypePickerConnector : TravelTypePickerObserver, TravelTypePickerEmitter {

    private var result = MutableLiveData<TravelTypePickerViewModel.Result>()

    override fun observe(onResult: (TravelTypePickerViewModel.Result) -> Unit) {
        result = MutableLiveData()
        result.observeOnce(onResult)
    }

    override fun emit(result: TravelTypePickerViewModel.Result) {
        // Posting to a LiveData created before the latest observe call would not reach the current
        // callback.
        this.result.postValue(result)
    }
}
