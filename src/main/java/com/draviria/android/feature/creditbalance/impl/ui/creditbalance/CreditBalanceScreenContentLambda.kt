/*
 * Chooses what the credit balance screen shows from the loading flag and the balance. While
 * loading it shows a centred spinner. Otherwise it shows error, empty or history content, with a
 * pull-to-refresh indicator stacked over it. The opt-in is needed because PullRefreshState is an
 * experimental Material API.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.draviria.android.feature.creditbalance.impl.ui.creditbalance

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.draviria.android.feature.creditbalance.impl.domain.model.CreditBalance
import com.draviria.android.shared.ui.compose.controls.PullRefreshIndicator

import kiwi.orbit.compose.ui.controls.CircularProgressIndicator

/**
 * Shows a progress indicator while loading, otherwise the error, empty or history content
 * with the pull-to-refresh indicator on top of it.
 */
@Composable
internal fun CreditBalanceScreenContent(
    isLoading: Boolean,
    contentPadding: PaddingValues,
    creditBalance: CreditBalance?,
    callbacks: CreditBalanceCallbacks,
    isRefreshing: Boolean,
    pullRefreshState: PullRefreshState,
) {
    // Loading takes priority over any balance passed in, and no refresh indicator is drawn in this
    // branch.
    if (isLoading) {
        // fillMaxSize followed by wrapContentSize centres the spinner inside the padded area.
        CircularProgressIndicator(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .wrapContentSize(),
        )
    } else {
        Box {
            when {
                // A null balance is treated as a failed load and shows the error overlay.
                creditBalance == null -> ErrorContentOverlay(callbacks, contentPadding)
                // A balance without history shows the empty overlay, so only one with history
                // reaches the full content.
                !creditBalance.hasHistory -> EmptyContentOverlay(callbacks, contentPadding)
                else -> CreditBalanceContent(creditBalance, callbacks, contentPadding)
            }
            // It is declared after the content inside the Box, so it is drawn on top of whichever
            // branch was chosen.
            PullRefreshIndicator(isRefreshing, pullRefreshState, contentPadding)
        }
    }
}
