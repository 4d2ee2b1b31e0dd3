/*
 * Bundles the screen's three click handlers, each defaulting to a no-op.
 */
package com.draviria.android.feature.creditbalance.impl.ui.transactionhistory

class TransactionHistoryCallbacks(
    val onReloadClick: () -> Unit = {},
    val onRefreshClick: () -> Unit = {},
    val onBookingIdClick: (Int) -> Unit = {},
)
