/*
 * Implements both payment picker interfaces and holds a mutable LiveData list of vendors; the
 * PickerHelper argument is not kept.
 */
package com.draviria.android.booking.connector

import androidx.lifecycle.MutableLiveData
import com.draviria.android.core.helper.PickerHelper

class PaymentPickerConnector(pickerHelper: PickerHelper) : PaymentPickerObserver, PaymentPickerEmitter {

    private val paymentVendorsSource = MutableLiveData<List<Any>>()

}
