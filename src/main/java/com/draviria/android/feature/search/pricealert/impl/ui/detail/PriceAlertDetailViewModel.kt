/*
 * Drives the price alert detail screen for the alert passed in through Arguments. On creation it
 * loads that alert's deals from PriceAlertsEngine. It exposes deals, loading state, dialog
 * visibility, deletion progress and the deleted id as StateFlows, and it emits sharing URLs
 * through a SharedFlow. Deletion is a two-step sequence: onDeleteButtonClick opens the
 * confirmation dialog, then onDeleteConfirmed performs the delete and either publishes the deleted
 * id or opens the error dialog. Tracker events fire on display, on a delete click, on a successful
 * delete and when sharing starts.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.detail

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.search.pricealert.impl.domain.PriceAlert
import com.draviria.android.feature.search.pricealert.impl.domain.PriceAlertsEngine
import com.draviria.android.feature.search.pricealert.impl.domain.tracking.PriceAlertEventTracker
import com.draviria.android.feature.search.pricealert.impl.domain.usecase.CreatePriceAlertSharingLinkUseCase
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.utils.PersistentData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class PriceAlertDetailViewModel(
    private val arguments: Arguments,
    private val priceAlertEventTracker: PriceAlertEventTracker,
    private val createPriceAlertSharingLinkUseCase: CreatePriceAlertSharingLinkUseCase,
    private val priceAlertsEngine: PriceAlertsEngine,
) : ComposeViewModel() {

    private val _priceAlertDeals = MutableStateFlow<ImmutableList<PriceAlert.Deal>>(persistentListOf())
    val priceAlertDeals: StateFlow<ImmutableList<PriceAlert.Deal>> = _priceAlertDeals.asStateFlow()

    private val _dealsLoading = MutableStateFlow(false)
    val dealsLoading: StateFlow<Boolean> = _dealsLoading.asStateFlow()

    private val _showConfirmationDialog = MutableStateFlow(false)
    val showConfirmationDialog: StateFlow<Boolean> = _showConfirmationDialog.asStateFlow()

    private val _showDeleteErrorDialog = MutableStateFlow(false)
    val showDeleteErrorDialog: StateFlow<Boolean> = _showDeleteErrorDialog.asStateFlow()

    private val _isDeleting = MutableStateFlow(false)
    val isDeleting: StateFlow<Boolean> = _isDeleting.asStateFlow()

    /**
     * Changes from its initial value only after a successful delete, when it is set to the alert's
     * id.
     */
    private val _deletedPriceAlertId = MutableStateFlow("")
    val deletedPriceAlertId: StateFlow<String> = _deletedPriceAlertId.asStateFlow()

    /**
     * It has no replay, so a URL emitted while no collector is subscribed is dropped and is not
     * delivered later.
     */
    private val _sharingUrl = MutableSharedFlow<String>()
    val sharingUrl: SharedFlow<String> = _sharingUrl.asSharedFlow()

    /**
     * Deals are fetched once per ViewModel instance, as soon as it is created.
     */
    init {
        loadPriceAlertDeals()
    }

    fun onDisplay() {
        priceAlertEventTracker.trackPriceAlertDetailDisplayed()
    }

    fun onDeleteButtonClick() {
        _showConfirmationDialog.value = true
        priceAlertEventTracker.trackPriceAlertDeleteButtonClicked()
    }

    fun onConfirmationDialogDismiss() {
        _showConfirmationDialog.value = false
    }

    /**
     * isDeleting turns on before the suspending delete call. The confirmation dialog closes and
     * the flag resets only after the engine returns, so the dialog stays open while the request is
     * in flight.
     */
    fun onDeleteConfirmed() {
        viewModelScope.launch {
            _isDeleting.value = true
            val isDeleteSuccess = priceAlertsEngine.delete(arguments.priceAlert.id)
            _showConfirmationDialog.value = false
            _isDeleting.value = false
            // On success, the alert's id is published and the deletion is tracked. On failure, the
            // error dialog opens and stays open until onErrorDialogDismissed.
            if (isDeleteSuccess) {
                _deletedPriceAlertId.value = arguments.priceAlert.id
                priceAlertEventTracker.trackPriceAlertDeleted()
            } else {
                _showDeleteErrorDialog.value = true
            }
        }
    }

    fun onErrorDialogDismissed() {
        _showDeleteErrorDialog.value = false
    }

    fun onShareButtonClick() {
        val travel = arguments.priceAlert.travel
        viewModelScope.launch {
            // A null link means nothing is tracked and no URL is emitted. When a link exists, the
            // share-start event is tracked before the URL is emitted.
            createPriceAlertSharingLinkUseCase.invoke(travel)?.let {
                priceAlertEventTracker.onPriceAlertShareStarted()
                _sharingUrl.emit(it)
            }
        }
    }

    private fun loadPriceAlertDeals() {
        viewModelScope.launch {
            // The loading flag is true only while loadDeals suspends. The deal list is replaced in
            // one assignment once the result arrives.
            _dealsLoading.value = true
            _priceAlertDeals.value = priceAlertsEngine.loadDeals(arguments.priceAlert.id).toImmutableList()
            _dealsLoading.value = false
        }
    }

    /**
     * The id of this alert is used for both loading deals and deleting, and its travel is used to
     * build the sharing link.
     */
    data class Arguments(
        val priceAlert: PriceAlert,
    ) : PersistentData
}
