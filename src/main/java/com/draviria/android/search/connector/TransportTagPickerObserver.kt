/*
 * Receiving side of the transport tag picker hand-off, implemented by TransportTagPickerConnector.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.picker.viewmodel.TransportTagPickerViewModel

interface TransportTagPickerObserver {

    fun observe(onResult: (TransportTagPickerViewModel.Result) -> Unit)
}
