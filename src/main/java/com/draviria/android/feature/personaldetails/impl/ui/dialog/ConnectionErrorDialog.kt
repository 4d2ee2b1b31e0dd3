/*
 * Shows a one-button error dialog whose wording depends on connectivity. When the device reports a
 * connection, the server communication problem text is shown; otherwise the offline text is shown.
 * The public overload reads NetworkHelper and closes the dialog by popping the back stack.
 */
package com.draviria.android.feature.personaldetails.impl.ui.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.draviria.android.shared.base.R
import com.draviria.android.shared.base.helper.NetworkHelper
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text

@Composable
private fun ConnectionErrorDialog(
    isInternetAvailable: Boolean,
    onDismiss: () -> Unit
) {
    // For example, isInternetAvailable = false selects the offline title here and the offline text
    // below, so both strings always come from the same case.
    val titleId = if (isInternetAvailable) R.string.common_try_again else R.string.ios_offline_alert_title

    val descriptionId = if (isInternetAvailable) R.string.mobile_server_communication_problem else R.string.ios_offline_alert_text

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.common_ok))
            }
        },
        title = {
            Text(stringResource(titleId), style = OrbitTheme.typography.title4)
        },
        text = {
            Text(stringResource(descriptionId), style = OrbitTheme.typography.bodyNormal)
        }
    )
}

@Composable
fun ConnectionErrorDialog(networkHelper: NetworkHelper, navController: NavController) {
    ConnectionErrorDialog(
        networkHelper.isInternetAvailable(),
        {
            navController.popBackStack()
        }
    )
}
