/*
 * Drives a picker screen for choosing one saved billing details entry, reusing the nested list
 * widget view model registered under R.id.billing_details_list. On creation it makes that widget
 * selectable, sets its source to the booking page and selects the preselected id when the
 * arguments carry one. The confirm button's visibility follows the widget's selected id.
 * Confirming tracks the choice, emits a Select result through the emitter and finishes the view
 * state, while closing emits Close and finishes.
 */
package com.draviria.android.billingdetails.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData

import com.draviria.android.architecture.jetpack.nested.getBy
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.billingdetails.connector.SelectBillingDetailsConnector
import com.draviria.android.billingdetails.connector.SelectBillingDetailsEmitter
import com.draviria.android.billingdetails.engine.BillingDetailsEngine
import com.draviria.android.billingdetails.tracking.BillingDetailsEventTracker
import com.skypicker.main.R
import com.evtevia.skypicker.logging.event.model.enums.Source
import kotlinx.coroutines.flow.map

class BillingDetailsPickerViewModel(
    state: SavedStateHandle,
    nestedViewModels: Map<Int, ViewModel<*>>,
    private val selectBillingDetailsEmitter: SelectBillingDetailsEmitter,
    private val billingDetailsEngine: BillingDetailsEngine,
    private val tracker: BillingDetailsEventTracker
) : BaseViewModel<BillingDetailsPickerViewModel.Arguments>(state) {

    private val savedBillingDetailsListWidgetViewModel =
        nestedViewModels.getBy<SavedBillingDetailsListWidgetViewModel>(R.id.billing_details_list)

    /**
     * Lazy, so the LiveData is built only on first request; it is true only while the selected id
     * is neither null nor empty.
     */
    private val confirmButtonVisible by lazy {
        savedBillingDetailsListWidgetViewModel.selectedId
            .map { !it.isNullOrEmpty() }
            .asLiveData()
    }

    init {
        savedBillingDetailsListWidgetViewModel.apply {
            savedBillingDetailsListWidgetViewModel.source = Source.BOOKING_PAGE
            savedBillingDetailsListWidgetViewModel.isSelectable = true
            val preselectedId = this@BillingDetailsPickerViewModel.arguments.preselectedId
            // The default from createDefaultArguments is an empty id, so nothing is selected up
            // front unless a caller supplies one.
            if (preselectedId.isNotEmpty()) {
                savedBillingDetailsListWidgetViewModel.onSelect(preselectedId)
            }
        }
    }

    override fun createDefaultArguments() = Arguments(preselectedId = "")

    fun onClose() {
        selectBillingDetailsEmitter.emitResult(SelectBillingDetailsConnector.Result.Close)
        setViewState(ViewState.Finished)
    }

    fun onConfirm() {
        // Does nothing when no id is selected, so the screen stays open and no result is emitted.
        savedBillingDetailsListWidgetViewModel.selectedId.value?.let {
            // Passes the engine's current list along with the chosen id so the tracker sees what
            // was offered.
            tracker.trackSelected(
                selectedBillingDetailsId = it,
                billingDetailsList = billingDetailsEngine.billingDetails.value,
                source = Source.BOOKING_PAGE
            )
            selectBillingDetailsEmitter.emitResult(
                SelectBillingDetailsConnector.Result.Select(it)
            )
            setViewState(ViewState.Finished)
        }
    }

    fun isConfirmButtonVisible(): LiveData<Boolean> = confirmButtonVisible

    data class Arguments(val preselectedId: String) : PersistentData()
}
