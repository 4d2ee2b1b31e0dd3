/*
 * Shows the fare lock "sold out" error dialog and reports analytics for it. The public composable
 * gets its view model from Koin, which logs the display once. On confirm it logs the button click
 * before running the caller's back-to-search callback. The private component only supplies the
 * strings to FareLockDialog.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.ancillaries.farelock.order.impl.R
import org.koin.androidx.compose.koinViewModel

@Composable
fun FlightSoldOutDialog(onBackToSearch: () -> Unit) {
    val viewModel: FlightSoldOutDialogViewModel = koinViewModel()
    FlightSoldOutDialogComponent {
        // Tracking comes first so the click is recorded before the caller navigates away.
        viewModel.onBackToSearch()
        onBackToSearch()
    }

    // Keyed on the view model, so the display event fires once and not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.onDisplayed()
    }
}

@Composable
private fun FlightSoldOutDialogComponent(onConfirm: () -> Unit) {
    FareLockDialog(
        title = stringResource(id = R.string.mobile_ancillaries_farelock_dialog_error_title),
        subtitle = stringResource(id = R.string.mobile_ancillaries_farelock_dialog_sold_out_subtitle),
        confirmText = stringResource(id = R.string.common_ok),
        null,
        onConfirm = onConfirm,
        null
    )
}
