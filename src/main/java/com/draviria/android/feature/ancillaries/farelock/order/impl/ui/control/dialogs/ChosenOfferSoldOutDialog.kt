/*
 * Shows the error dialog for a chosen fare lock offer category that has sold out, built on
 * FareLockDialog with a view model supplied by Koin. The confirm button lets the view model pick
 * another category. The decline button reports the click and then hands control to the caller's
 * onBookNow. The display event is reported from a launched effect.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.ancillaries.farelock.order.impl.R
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun ChosenOfferSoldOutDialog(onBookNow: () -> Unit) {
    val viewModel: ChosenOfferSoldOutDialogViewModel = koinViewModel()

    // The view model runs before the caller's callback, so the Book now click is tracked before
    // the caller acts on it.
    ChosenOfferSoldOutDialogComponent(
        onAccept = { viewModel.onAcceptOfferCategory() },
        onBookNow = {
            viewModel.onBookNow()
            onBookNow()
        }
    )

    // Keyed on the view model, so the display event fires once when the dialog enters composition,
    // not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.onDisplayed()
    }
}

@Composable
private fun ChosenOfferSoldOutDialogComponent(onAccept: () -> Unit, onBookNow: () -> Unit) {
    // Accept maps to the confirm button and Book now maps to the decline button.
    FareLockDialog(
        title = stringResource(R.string.mobile_ancillaries_farelock_dialog_error_title),
        subtitle = stringResource(R.string.mobile_ancillaries_farelock_dialog_offer_category_sold_out_subtitle),
        confirmText = stringResource(R.string.mobile_ancillaries_farelock_dialog_offer_category_sold_out_accept),
        declineText = stringResource(R.string.mobile_ancillaries_farelock_dialog_offer_category_sold_out_book_now),
        onConfirm = onAccept,
        onDecline = onBookNow
    )
}
