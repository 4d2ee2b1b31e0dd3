/*
 * Carries a sort tag picker result from emit to the callback given to observe, using a LiveData
 * field that observe swaps for a new one each time.
 */
package com.draviria.android.search.connector

import androidx.lifecycle.MutableLiveData
import com.draviria.android.architecture.extension.observeOnce
import com.draviria.android.search.picker.viewmodel.SortTagPickerViewModel

class SortTagPickerConnector : SortTagPickerObserver, SortTagPickerEmitter {

    private var result = MutableLiveData<SortTagPickerViewModel.Result>()

    override fun observe(onResult: (SortTagPickerViewModel.Result) -> Unit) {
        // Swapping in an empty LiveData keeps a previous result from reaching the new callback; a
        // result emitted before this call never reaches it.
        result = MutableLiveData()
        result.observeOnce(onResult)
    }

    override fun emit(result: SortTagPickerViewModel.Result) {
        this.result.postValue(result)
    }
}
