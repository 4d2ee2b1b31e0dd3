/*
 * Header state: a city name and two date strings exposed as LiveData. A map click is forwarded to
 * a listener that the host sets.
 */
package com.draviria.android.hotels.ui.list.widget

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel

class HotelsListHeaderViewModel(savedState: SavedStateHandle
) : BaseViewModel<EmptyArguments>(savedState) {

    /**
     * When the listener is unset, onMapClick does nothing.
     */
    var mapClickListener: (() -> Unit)? = null

    val cityName: MutableLiveData<String> by liveData()
    val dateFrom: MutableLiveData<String> by liveData()
    val dateTo: MutableLiveData<String> by liveData()

    fun onMapClick() {
        mapClickListener?.invoke()
    }

    /**
     * The header takes no arguments.
     */
    override fun createDefaultArguments(): EmptyArguments = EmptyArguments()
}
