/*
 * ViewModel for a widget that lists saved billing details and lets the user select, edit or add
 * one. Construction and onRefresh launch the engine's fetch, with view state set to Loading and
 * then Loaded. The list shown is the engine's billing details combined with the selected id, each
 * item mapped to a visual through the factory. Each visual carries the select-toggle and edit
 * callbacks, and editing or adding leaves the widget through a NavigationAction.
 */
package com.draviria.android.billingdetails.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.draviria.android.architecture.extension.savedMutableStateFlow
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.billingdetails.engine.BillingDetailsEngine
import com.draviria.android.billingdetails.model.logic.BillingDetails
import com.draviria.android.billingdetails.model.ui.BillingDetailsSummaryVisual
import com.draviria.android.billingdetails.model.ui.BillingDetailsVisualFactory
import com.draviria.android.billingdetails.tracking.BillingDetailsEventTracker
import com.draviria.android.core.helper.NetworkHelper
import com.evtevia.skypicker.logging.event.model.enums.Source
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SavedBillingDetailsListWidgetViewModel(
    state: SavedStateHandle,
    private val billingDetailsEngine: BillingDetailsEngine,
    private val savedBillingDetailsVisualFactory: BillingDetailsVisualFactory,
    private val networkHelper: NetworkHelper,
    private val tracker: BillingDetailsEventTracker
) : BaseViewModel<EmptyArguments>(state) {

    /**
     * Lazy, so the combined flow is only built when the LiveData is first read. It re-emits
     * whenever the engine's list or the selected id changes. isSelectable is read only during
     * mapping, so changing it alone does not refresh the list.
     */
    val billingDetailsVisual: LiveData<List<BillingDetailsSummaryVisual>> by lazy {
        combine(billingDetailsEngine.billingDetails, selectedId, this::mapBillingDetails).asLiveData()
    }

    var source: Source by stateProperty(defaultValue = Source.PROFILE)

    var isSelectable: Boolean by stateProperty(defaultValue = false)

    private val _selectedId: MutableStateFlow<String?> by savedMutableStateFlow<String?>(null)

    val selectedId: StateFlow<String?> = _selectedId.asStateFlow()

    /**
     * Tracks the selection with the current list, then toggles it. With "a" selected, tapping "a"
     * clears it to null, and tapping "b" selects "b".
     */
    private val onSelectClick = { id: String ->
        tracker.trackAddBillingDetailsSelected(
            source = source,
            availableDetails = billingDetailsEngine.billingDetails.value
        )
        _selectedId.value = if (selectedId.value == id) null else id
    }

    /**
     * The id must be in the engine's current list, because first throws when no item matches.
     */
    private val onEditClick = { id: String ->
        tracker.trackEditButtonTapped(
            billingDetailsId = id,
            source = source
        )
        val billingDetails = billingDetailsEngine.billingDetails.value.first { it.id == id }
        sendNavigationAction(NavigationAction.ShowEditBillingDetails(billingDetails))
    }

    fun onRefresh() {
        fetchBillingDetails()
    }

    /**
     * With no connection, only the not-available action is sent. Otherwise the add form opens with
     * the current source and null in place of existing details.
     */
    fun onAddBillingDetailsClick() {
        if (!networkHelper.isInternetAvailable()) {
            sendNavigationAction(NavigationAction.ShowEditBillingDetailsNotAvailable)
        } else {
            val arguments = BillingDetailsEditViewModel.Arguments(
                source,
                null,
                BillingDetailsEditViewModel.FormType.ADD
            )
            sendNavigationAction(NavigationAction.ShowAddBillingDetails(arguments))
        }
    }

    /**
     * Starts loading as soon as the ViewModel is created. The callbacks declared above are already
     * initialized by then.
     */
    init {
        fetchBillingDetails()
    }

    /**
     * Unlike onSelectClick, this always sets the id and never clears it on a repeat, and it sends
     * no tracking event.
     */
    fun onSelect(id: String) {
        _selectedId.value = id
    }

    override fun createDefaultArguments() = EmptyArguments()

    /**
     * Loaded is only set once the suspending fetch has returned. The returned Job is not kept by
     * its callers here.
     */
    private fun fetchBillingDetails(): Job = viewModelScope.launch {
        setViewState(ViewState.Loading)
        billingDetailsEngine.fetch()
        setViewState(ViewState.Loaded)
    }

    /**
     * Every item is built as changeable. onClick routes to the edit flow, and isSelectable decides
     * whether the select callback applies.
     */
    suspend fun mapBillingDetails(
        billingDetails: List<BillingDetails>,
        selectedId: String?
    ): List<BillingDetailsSummaryVisual> = billingDetails.map {
        savedBillingDetailsVisualFactory.from(
            billingDetails = it,
            selectedId = selectedId,
            isSelectable = isSelectable,
            isChangeable = true,
            onSelectClick = onSelectClick,
            onClick = onEditClick
        )
    }

    /**
     * Navigation events this widget sends to its host for edit, add or offline cases.
     */
    sealed class NavigationAction : BaseNavigationAction() {
        /**
         * Show edit billing details screen
         *
         * @property billingDetails billing details to be edited
         */
        data class ShowEditBillingDetails(val billingDetails: BillingDetails) : NavigationAction()

        /**
         * Show Billing Details Not Available
         */
        object ShowEditBillingDetailsNotAvailable : NavigationAction()

        /**
         * Show add billing details screen
         *
         * @property arguments [BillingDetailsEditViewModel.Arguments]
         */
        data class ShowAddBillingDetails(val arguments: BillingDetailsEditViewModel.Arguments) : NavigationAction()
    }
}
