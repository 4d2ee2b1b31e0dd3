/*
 * Backs the fare lock detail screen: it loads the fare lock for the id in its arguments, exposes
 * it and a booking-button flag as state flows, and turns button clicks into tracking calls plus
 * navigation actions. The fare lock state starts as null, so each click handler does nothing until
 * the first item has arrived. Invoice clicks start a download flow whose states drive the
 * downloading flag and, on success, a PDF navigation action.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.detail

import androidx.lifecycle.viewModelScope

import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockId
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.usecase.DownloadInvoiceUseCase
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.usecase.GetFareLockUseCase
import com.draviria.android.feature.ancillaries.farelock.account.impl.tracking.FareLockAccountEventTracker
import com.draviria.android.shared.base.domain.model.Document
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import com.draviria.android.shared.utils.PersistentData

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

import kotlinx.datetime.Clock
import kotlinx.datetime.toKotlinInstant

class DetailScreenViewModel internal constructor(
    arguments: Arguments,
    private val downloadInvoiceUseCase: DownloadInvoiceUseCase,
    private val eventTracker: FareLockAccountEventTracker,
    private val getFareLockUseCase: GetFareLockUseCase,
) : ComposeViewModel(), INavigationDelegate<DetailScreenViewModel.NavigationAction> by NavigationDelegate() {

    /**
     * True only while the latest emitted document state is Downloading; a Downloaded or Failed
     * state sets it back to false.
     */
    private val _downloading = MutableStateFlow(false)
    val downloadingInvoice = _downloading.asStateFlow()

    /**
     * transformLatest would cancel the previous use-case collection if the id changed; here the id
     * flow keeps its one value, so the use case is collected once and each item it emits is
     * forwarded.
     */
    val fareLock = MutableStateFlow(arguments.fareLockId).transformLatest { fareLockId ->
        emitAll(getFareLockUseCase(fareLockId))
    }.stateIn(null)

    // Booking is offered only while the departure is still in the future.
    val showBookButton = fareLock.filterNotNull()
        .map { fareLockItem -> fareLockItem.itinerary.departureDate.toInstant().toKotlinInstant() > Clock.System.now() }
        .stateIn(false)

    fun onDisplayed() {
        fareLock.value?.let { eventTracker.trackDetailScreenDisplayed(it.fareLockId) }
    }

    /**
     * Each click starts its own collection in viewModelScope, which ends when the view model is
     * cleared.
     */
    fun onInvoiceClicked() {
        fareLock.value?.let { fareLockItem ->
            eventTracker.trackInvoiceButtonClicked(fareLockItem.fareLockId)
            downloadInvoiceUseCase(fareLockItem).onEach { document ->
                _downloading.value = document is Document.Downloading
                // A Downloaded state both records that the invoice was displayed and asks the UI
                // to open the file at the given path.
                if (document is Document.Downloaded) {
                    eventTracker.trackInvoiceDisplayed(fareLockItem.fareLockId)
                    sendNavigationAction(NavigationAction.OpenPdfFile(document.filePath))
                }
                if (document is Document.Failed) {
                    eventTracker.trackInvoiceDownloadFailed(fareLockItem.fareLockId)
                }
            }.launchIn(viewModelScope)
        }
    }

    fun onFindNewFlightClick(){
        fareLock.value?.let {
            eventTracker.trackFindNewFlightClicked(it.fareLockId)
            sendNavigationAction(NavigationAction.RedirectToSearch)
        }
    }

    /**
     * Tracks the booking and fare lock prices with the id, then passes the fare lock's booking
     * token to the booking redirect.
     */
    fun onContinueBookingClick(){
        fareLock.value?.let {
            eventTracker.trackContinueBookingWithoutRedeemClicked(it.fareLockId, it.bookingPrice, it.fareLockPrice)
            sendNavigationAction(NavigationAction.RedirectToBooking(it.bookingToken))
        }
    }

    data class Arguments internal constructor(
        val fareLockId: FareLockId
    ) : PersistentData

    sealed interface NavigationAction {
        data class OpenPdfFile(val filePath: String) : NavigationAction

        data class RedirectToBooking(val bookingToken: String) : NavigationAction

        data object RedirectToSearch : NavigationAction
    }
}
