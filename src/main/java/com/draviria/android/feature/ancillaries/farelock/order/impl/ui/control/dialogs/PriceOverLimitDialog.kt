/*
 * Shows the fare-lock dialog for a price over the limit. A Koin-provided view model records
 * analytics, while the caller's callbacks handle navigation. Each button first tracks its click
 * through the view model and then calls the caller's handler. The stateless component below only
 * maps the prices and texts onto FareLockDialog.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.ancillaries.farelock.order.impl.R
import com.draviria.android.feature.currency.ui.formatInSelectedCurrency
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun PriceOverLimitDialog(
    fromPrice: Double,
    toPrice: Double,
    onBookNow: () -> Unit,
    onBackToSearch: () -> Unit,
) {
    val viewModel: PriceOverLimitDialogViewModel = koinViewModel()

    PriceOverLimitDialogComponent(
        fromPrice = fromPrice,
        toPrice = toPrice,
        onBookNow = {
            viewModel.onBookNow()
            onBookNow()
        },
        onBackToSearch = {
            viewModel.onBackToSearch()
            onBackToSearch()
        },
    )

    // Keyed on viewModel, this effect reports the display once when the dialog enters composition.
    // It runs again only if a different view model instance is supplied, not on every
    // recomposition.
    LaunchedEffect(viewModel) {
        viewModel.onDisplayed()
    }
}

@Composable
private fun PriceOverLimitDialogComponent(
    fromPrice: Double,
    toPrice: Double,
    onBookNow: () -> Unit,
    onBackToSearch: () -> Unit,
) {
    FareLockDialog(
        title = stringResource(R.string.mobile_ancillaries_farelock_dialog_over_limit_title),
        subtitle = stringResource(
            R.string.mobile_ancillaries_farelock_dialog_over_limit_subtitle,
            formatInSelectedCurrency(toPrice),
            formatInSelectedCurrency(fromPrice),
        ),
        confirmText = stringResource(R.string.mobile_ancillaries_farelock_dialog_over_limit_accept),
        declineText = stringResource(R.string.mobile_ancillaries_farelock_dialog_back_to_search),
        onConfirm = onBookNow,
        onDecline = onBackToSearch,
    )
}
