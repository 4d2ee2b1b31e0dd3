/*
 * Hands a passengers-and-bags picker result to a callback through LiveData. Each observe call
 * replaces the holder, which drops earlier callbacks along with any value posted before that call.
 */
package com.draviria.android.search.connector

import androidx.lifecycle.MutableLiveData
import com.draviria.android.architecture.extension.observeOnce
import com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel

class PassengersBagsPickerConnector : PassengersBagsPickerObserver, PassengersBagsPickerEmitter {

    private var result = MutableLiveData<PassengersBagsPickerViewModel.Result>()

    override fun observe(onResult: (PassengersBagsPickerViewModel.Result) -> Unit) {
        result = MutableLiveData()
        result.observeOnce(onResult)
    }

    override fun emit(result: PassengersBagsPickerViewModel.Result) {
        // postValue allows emitting from any thread, and delivery happens later on the main
        // thread.
        this.result.postValue(result)
    }
}
