/*
 * Holds one fixed composable lambda that shows the offline-unavailable title from the shared base
 * resources as Text, created once and reused.
 */
package com.draviria.android.feature.billingdetails.ui.controls.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.shared.base.R
import kiwi.orbit.compose.ui.controls.Text

object `ComposableSingletons$NoInternetAlertDialogKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.mobile_saved_traveler_travelers_title_unavailable_offline),
        )
    }
}
