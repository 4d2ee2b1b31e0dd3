/*
 * Exposes the repository's transaction history to a Compose screen as an immutable list, with
 * loading and refreshing flags, and turns booking taps into navigation actions. Reload and refresh
 * raise one flag and ask the repository to refresh. The next emission of the history flow clears
 * both flags. The history holds null until the mapped flow first emits.
 */
package com.draviria.android.feature.creditbalance.impl.ui.transactionhistory

import com.draviria.android.feature.creditbalance.impl.domain.TransactionHistoryRepository
import com.draviria.android.feature.creditbalance.impl.domain.model.Transaction
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class TransactionHistoryViewModel(private val transactionHistoryRepository: TransactionHistoryRepository) :
    ComposeViewModel(), INavigationDelegate<TransactionHistoryViewModel.NavigationAction> by NavigationDelegate() {

    /**
     * Any emission, including null, ends a pending load or refresh, so the flags are cleared when
     * data arrives, not when the refresh call returns.
     */
    val transactionHistory: StateFlow<ImmutableList<Transaction>?> = transactionHistoryRepository
        .transactionHistory
        .map { it?.toImmutableList() }
        .onEach {
            isLoading.value = false
            isRefreshing.value = false
        }
        .stateIn(initialValue = null)
    /**
     * Starts true so the screen shows loading until the first history emission.
     */
    val isLoading = MutableStateFlow(true)
    val isRefreshing = MutableStateFlow(false)

    fun onReloadClick() {
        reloadTransactionHistory()
    }

    fun onRefreshClick() {
        reloadTransactionHistory(refresh = true)
    }

    fun onBookingIdClick(bookingId: Int) {
        sendNavigationAction(NavigationAction.BookingDetailAction(bookingId))
    }

    /**
     * With refresh true, only isRefreshing is set; otherwise only isLoading. The history flow's
     * onEach clears whichever was set.
     */
    private fun reloadTransactionHistory(refresh: Boolean = false) {
        if (refresh) {
            isRefreshing.value = true
        } else {
            isLoading.value = true
        }

        transactionHistoryRepository.refreshTransactionHistory()
    }

    sealed interface NavigationAction {
        class BookingDetailAction(val bookingId: Int) : NavigationAction
    }
}
