/*
 * Shows an alert that there is no internet connection, with a localized title, a message and one
 * full-width close button. Dismissing the dialog and pressing the button both call onDismiss, so
 * the caller decides when to stop showing it.
 */
package com.draviria.android.feature.billingdetails.ui.controls.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.draviria.android.shared.localization.R as LocalizationR
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Dialog
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun NoInternetAlertDialog(onDismiss: () -> Unit) {
    // Arguments are passed by position, so this order must match the Dialog's parameter order.
    Dialog(
        onDismiss,
        { Text(text = stringResource(LocalizationR.string.navigation_no_internet_alert_title)) },
        { Text(text = stringResource(LocalizationR.string.navigation_no_internet_alert_message)) },
        {
            ButtonPrimary(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(LocalizationR.string.general_close))
            }
        },
    )
}
