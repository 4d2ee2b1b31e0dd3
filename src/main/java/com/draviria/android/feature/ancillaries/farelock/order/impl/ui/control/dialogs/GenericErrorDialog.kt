/*
 * Shows the generic fare lock error dialog and reports analytics for it. It works like the
 * sold-out dialog but uses the generic error subtitle, and its view model tags the display as a
 * server error. Confirming logs the click, then runs the caller's back-to-search callback.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.ancillaries.farelock.order.impl.R
import org.koin.androidx.compose.koinViewModel

@Composable
fun GenericErrorDialog(onBackToSearch: () -> Unit) {
    val viewModel: GenericErrorDialogViewModel = koinViewModel()

    GenericErrorDialogComponent {
        // Logged before the callback so the event is sent even if the callback removes this
        // dialog.
        viewModel.onBackToSearch()
        onBackToSearch()
    }

    // Runs once per view model instance, so recomposition does not log the display again.
    LaunchedEffect(viewModel) {
        viewModel.onDisplayed()
    }
}

@Composable
private fun GenericErrorDialogComponent(onBackToSearch: () -> Unit) {
    FareLockDialog(
        title = stringResource(id = R.string.mobile_ancillaries_farelock_dialog_error_title),
        subtitle = stringResource(id = R.string.mobile_ancillaries_farelock_dialog_error_subtitle),
        confirmText = stringResource(id = R.string.common_ok),
        null,
        onConfirm = onBackToSearch,
        null
    )
}
