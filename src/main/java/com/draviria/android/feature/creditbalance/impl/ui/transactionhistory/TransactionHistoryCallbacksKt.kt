/*
 * Wires the screen's click handlers straight to the view model through method references.
 */
@file:JvmName("TransactionHistoryCallbacksKt")

package com.draviria.android.feature.creditbalance.impl.ui.transactionhistory

/**
 * Each bound reference keeps this viewModel instance, so the handlers call into it.
 */
internal fun createCallbacks(viewModel: TransactionHistoryViewModel): TransactionHistoryCallbacks {
    return TransactionHistoryCallbacks(
        onReloadClick = viewModel::onReloadClick,
        onRefreshClick = viewModel::onRefreshClick,
        onBookingIdClick = viewModel::onBookingIdClick
    )
}
