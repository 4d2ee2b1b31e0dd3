/*
 * Asks the user to confirm quitting with a yes or no dialog. Yes calls onConfirm and no calls
 * onDismiss.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.ancillaries.farelock.order.impl.R

@Composable
internal fun CloseDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // A null subtitle leaves the dialog with only its title.
    FareLockDialog(
        title = stringResource(R.string.mobile_ancillaries_farelock_dialog_quit_title),
        subtitle = null,
        confirmText = stringResource(R.string.common_yes),
        declineText = stringResource(R.string.common_no),
        onConfirm = onConfirm,
        onDecline = onDismiss
    )
}
