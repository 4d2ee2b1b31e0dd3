/*
 * Joins the member-less travel results observer and emitter contracts in one class; it defines no
 * observe or emit methods, and the PickerHelper constructor argument is not kept as a property.
 */
package com.draviria.android.search.connector

import androidx.lifecycle.MutableLiveData
import com.draviria.android.core.helper.PickerHelper

class TravelResultsPickerConnector(
    pickerHelper: PickerHelper
) : TravelResultsPickerObserver, TravelResultsPickerEmitter {

    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }
}
