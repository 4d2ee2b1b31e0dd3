/*
 * Joins the member-less travel detail observer and emitter contracts; its PickerHelper argument is
 * not kept as a property.
 */
package com.draviria.android.search.connector

import androidx.lifecycle.MutableLiveData
import com.draviria.android.core.helper.PickerHelper

class TravelDetailPickerConnector(
    pickerHelper: PickerHelper
) : TravelDetailPickerObserver, TravelDetailPickerEmitter {

    init {
        MutableLiveData<Any>()
    }
}
