/*
 * Hands a simple place picker result to a callback through LiveData. Each observe call swaps in a
 * new holder, which drops earlier callbacks. A value emitted before observe is lost because it
 * lands on the replaced holder.
 */
package com.draviria.android.search.connector

import androidx.lifecycle.MutableLiveData
import com.draviria.android.architecture.extension.observeOnce
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel

class CarsPickerConnector : CarsPickerObserver, CarsPickerEmitter {
    private var simplePlace = MutableLiveData<SimplePlacePickerViewModel.Result>()

    override fun observeSimplePlacePicker(onResult: (SimplePlacePickerViewModel.Result) -> Unit) {
        simplePlace = MutableLiveData()
        simplePlace.observeOnce(onResult)
    }

    override fun emitSimplePlace(result: SimplePlacePickerViewModel.Result) {
        // postValue can be called from any thread, and delivery happens later on the main thread.
        simplePlace.postValue(result)
    }
}
