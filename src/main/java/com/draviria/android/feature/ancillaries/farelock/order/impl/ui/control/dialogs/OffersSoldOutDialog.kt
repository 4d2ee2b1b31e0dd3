/*
 * Shows a fare-lock error dialog for when all offers are sold out. Its confirm action is book now
 * and its decline action goes back to search. The public composable gets its view model from Koin
 * and wraps each caller callback so the view model tracks the click first. It passes these to a
 * private component that fills FareLockDialog with string resources, and it tracks the display
 * once per view model instance.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.ancillaries.farelock.order.impl.R
import org.koin.androidx.compose.koinViewModel

@Composable
fun OffersSoldOutDialog(
    onBookNow: () -> Unit,
    onBackToSearch: () -> Unit
) {
    val viewModel: OffersSoldOutDialogViewModel = koinViewModel()

    // In each wrapper the tracking call runs before the caller's callback.
    OffersSoldOutDialogComponent(
        onBookNow = {
            viewModel.onBookNow()
            onBookNow()
        },
        onBackToSearch = {
            viewModel.onBackToSearch()
            onBackToSearch()
        }
    )

    // Keyed on the view model, so display is tracked once after first composition, not on every
    // recomposition.
    LaunchedEffect(viewModel) {
        viewModel.onDisplayed()
    }
}

@Composable
private fun OffersSoldOutDialogComponent(
    onBookNow: () -> Unit,
    onBackToSearch: () -> Unit
) {
    FareLockDialog(
        title = stringResource(id = R.string.mobile_ancillaries_farelock_dialog_error_title),
        subtitle = stringResource(id = R.string.mobile_ancillaries_farelock_dialog_offers_sold_out_subtitle),
        confirmText = stringResource(id = R.string.mobile_ancillaries_farelock_dialog_offers_sold_out_book_now),
        declineText = stringResource(id = R.string.mobile_ancillaries_farelock_dialog_back_to_search),
        onConfirm = onBookNow,
        onDecline = onBackToSearch
    )
}
