/*
 * Hands a simple place picker result from the emitter side to one callback registered through
 * observe, using a LiveData field that each observe call replaces.
 */
package com.draviria.android.search.connector

import androidx.lifecycle.MutableLiveData
import com.draviria.android.architecture.extension.observeOnce
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel

class RoomsPickerConnector : RoomsPickerObserver, RoomsPickerEmitter {

    init {
        MutableLiveData<Any>()
    }

    private var simplePlace = MutableLiveData<SimplePlacePickerViewModel.Result>()

    override fun observeSimplePlacePicker(onResult: (SimplePlacePickerViewModel.Result) -> Unit) {
        // A new LiveData holds no value, so a result from an earlier round is not replayed to the
        // new callback; observe must run before emitSimplePlace for the result to arrive.
        simplePlace = MutableLiveData()
        simplePlace.observeOnce(onResult)
    }

    override fun emitSimplePlace(result: SimplePlacePickerViewModel.Result) {
        simplePlace.postValue(result)
    }
}
