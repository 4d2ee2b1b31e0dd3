/*
 * Shows the confirmation dialog for deleting a price alert. It is split into a public-facing
 * wrapper that reads the view model's loading flag and a private stateless renderer that draws
 * from plain values. The delete button hands off to the view model, which owns the deletion and
 * the loading state. The cancel button and outside dismiss requests go back to the caller through
 * onDismiss. While loading is true, the delete button shows a spinner in place of its label.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.filtertags.impl.viewmodel.DeletePriceAlertConfirmationDialogViewModel

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonCritical
import kiwi.orbit.compose.ui.controls.ButtonLinkCritical
import kiwi.orbit.compose.ui.controls.CircularProgressIndicator
import kiwi.orbit.compose.ui.controls.Dialog
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun DeletePriceAlertConfirmationDialog(
    viewModel: DeletePriceAlertConfirmationDialogViewModel,
    onDismiss: () -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and the
    // delegated read recomposes this wrapper whenever loading changes.
    val loading by viewModel.loading.collectAsStateWithLifecycle()
    DeletePriceAlertConfirmationDialog(
        loading = loading,
        onDeleteButtonClick = viewModel::onDeleteButtonClick,
        onDismiss = onDismiss,
    )
}

@Composable
private fun DeletePriceAlertConfirmationDialog(
    loading: Boolean,
    onDeleteButtonClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The dismiss lambda is remembered with loading and onDismiss as keys, so it is rebuilt when
    // either changes; without loading as a key the closure would keep a stale value.
    Dialog(
        // Dismissing is ignored while the deletion is in progress.
        onDismissRequest = remember(
            loading,
            onDismiss,
        ) {
            {
                if (loading.not()) {
                    onDismiss()
                }
            }
        },
        title = { Text(text = "Are you sure you want to delete this price alert?") },
        text = { Text(text = "You will no longer be notified about price changes.") },
        confirmButton = {
            ButtonCritical(
                onClick = onDeleteButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(tag = "delete_confirmation_delete_button"),
            ) {
                // An 18dp spinner tinted with the on-normal primary colour stands in for the
                // label, keeping the button's content small while the deletion runs.
                if (loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(size = 18.dp),
                        color = OrbitTheme.colors.primary.onNormal,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Text(text = stringResource(id = R.string.mobile_search_price_alerts_button_delete_price_alert))
                }
            }
        },
        modifier = Modifier.testTag(tag = "delete_confirmation_dialog"),
        dismissButton = {
            ButtonLinkCritical(
                onClick = onDismiss,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(tag = "delete_confirmation_cancel_button"),
            ) {
                Text(text = "Keep price alert")
            }
        },
    )
}
