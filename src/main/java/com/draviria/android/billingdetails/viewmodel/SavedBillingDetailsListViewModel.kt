/*
 * Backs the saved billing details list screen and hands the list itself to the nested widget view
 * model found under R.id.billing_details_list. At creation it passes the source from the arguments
 * to that widget, with PROFILE as the default. An empty-overlay flag is derived from the engine's
 * billing details stream and is true whenever the list is empty. Display events go to the tracker,
 * and add clicks go to the widget.
 */
package com.draviria.android.billingdetails.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData

import com.draviria.android.architecture.jetpack.nested.getBy
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.billingdetails.engine.BillingDetailsEngine
import com.draviria.android.billingdetails.tracking.BillingDetailsEventTracker
import com.skypicker.main.R
import com.evtevia.skypicker.logging.event.model.enums.Source

class SavedBillingDetailsListViewModel(
    state: SavedStateHandle,
    nestedViewModels: Map<Int, ViewModel<*>>,
    private val billingDetailsEngine: BillingDetailsEngine,
    private val tracker: BillingDetailsEventTracker
) : BaseViewModel<SavedBillingDetailsListViewModel.Arguments>(state) {

    /**
     * Lazy, so the engine's flow is turned into LiveData only when isEmptyOverlayVisible is first
     * called.
     */
    private val emptyOverlayVisible by lazy {
        EmptyOverlayVisibleFlow(billingDetailsEngine.billingDetails).asLiveData()
    }

    private val savedBillingDetailsListWidgetViewModel =
        nestedViewModels.getBy<SavedBillingDetailsListWidgetViewModel>(R.id.billing_details_list)

    init {
        savedBillingDetailsListWidgetViewModel.apply {
            source = this@SavedBillingDetailsListViewModel.arguments.source
        }
    }

    override fun createDefaultArguments() = Arguments(source = Source.PROFILE)

    fun onAddBillingDetailsClick() {
        savedBillingDetailsListWidgetViewModel.onAddBillingDetailsClick()
    }

    fun onDisplay() {
        // Sends the whole arguments object to the tracker, not only the source.
        tracker.trackListDisplayed(arguments)
    }

    fun isEmptyOverlayVisible(): LiveData<Boolean> = emptyOverlayVisible

    data class Arguments(val source: Source) : PersistentData()
}
