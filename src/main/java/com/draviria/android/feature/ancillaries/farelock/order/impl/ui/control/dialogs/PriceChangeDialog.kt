/*
 * Shows a fare-lock dialog reporting a flight price change, with the new and old prices and a
 * choice to accept or go back to search. The public composable gets its view model from Koin and
 * tracks the display once through LaunchedEffect. It passes the prices and callbacks to a private
 * component, which formats both prices in the selected currency into the subtitle.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.ancillaries.farelock.order.impl.R
import com.draviria.android.feature.currency.ui.formatInSelectedCurrency
import org.koin.androidx.compose.koinViewModel

@Composable
fun PriceChangeDialog(
    fromPrice: Double,
    toPrice: Double,
    onBackToSearch: () -> Unit
) {
    val viewModel: PriceChangeDialogViewModel = koinViewModel()

    PriceChangeDialogComponent(
        fromPrice = fromPrice,
        toPrice = toPrice,
        onAccept = { viewModel.onAcceptFlightPrice() },
        onBackToSearch = {
            viewModel.onBackToSearch()
            onBackToSearch()
        }
    )

    // Keyed on the view model, so it does not run again on recomposition while the instance stays
    // the same.
    LaunchedEffect(viewModel) {
        viewModel.onDisplayed()
    }
}

@Composable
private fun PriceChangeDialogComponent(
    fromPrice: Double,
    toPrice: Double,
    onAccept: () -> Unit,
    onBackToSearch: () -> Unit
) {
    FareLockDialog(
        title = stringResource(id = R.string.mobile_ancillaries_farelock_dialog_price_change_title),
        subtitle = stringResource(
            id = R.string.mobile_ancillaries_farelock_dialog_price_change_subtitle,
            formatInSelectedCurrency(absolutePrice = toPrice),
            formatInSelectedCurrency(absolutePrice = fromPrice)
        ),
        confirmText = stringResource(id = R.string.mobile_ancillaries_farelock_dialog_price_change_accept),
        declineText = stringResource(id = R.string.mobile_ancillaries_farelock_dialog_back_to_search),
        onConfirm = onAccept,
        onDecline = onBackToSearch
    )
}
