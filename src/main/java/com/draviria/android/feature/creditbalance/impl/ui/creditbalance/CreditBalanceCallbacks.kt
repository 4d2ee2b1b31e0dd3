/*
 * Holds four click handlers, each an empty lambda by default, so any handler left unset does
 * nothing.
 */
package com.draviria.android.feature.creditbalance.impl.ui.creditbalance

class CreditBalanceCallbacks(
    val onReloadClick: () -> Unit = {},
    val onRefreshClick: () -> Unit = {},
    val onAboutCreditClick: () -> Unit = {},
    val onTransactionHistoryClick: () -> Unit = {},
)
