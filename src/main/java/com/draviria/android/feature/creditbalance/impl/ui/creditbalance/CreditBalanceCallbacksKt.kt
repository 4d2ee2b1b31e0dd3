/*
 * Builds the callbacks by binding each handler to the same-named method reference on the given
 * CreditBalanceViewModel, so every click goes straight to that instance.
 */
@file:JvmName("CreditBalanceCallbacksKt")

package com.draviria.android.feature.creditbalance.impl.ui.creditbalance

internal fun createCallbacks(viewModel: CreditBalanceViewModel): CreditBalanceCallbacks = CreditBalanceCallbacks(
    onReloadClick = viewModel::onReloadClick,
    onRefreshClick = viewModel::onRefreshClick,
    onAboutCreditClick = viewModel::onAboutCreditClick,
    onTransactionHistoryClick = viewModel::onTransactionHistoryClick,
)
