/*
 * Keeps two composable lambdas in one object, each built once on first use: one shows the debug
 * placeholder string and one shows a DebugDialog.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.mmb.bookinglist.impl.R
import kiwi.orbit.compose.ui.controls.Text

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$DebugDialogKt` {

    internal var lambda_1: @Composable () -> Unit =
        composableLambdaInstance(12601460, false, @Composable {
            // The text is resolved from resources during composition, so it follows the current
            // configuration.
            Text(stringResource(R.string.mobile_mmb_booking_list_debug_placeholder))
        }) as @Composable () -> Unit

    // Debug dialog with no-op callbacks.
    internal var lambda_2: @Composable () -> Unit =
        composableLambdaInstance(-543067030, false, @Composable {
            DebugDialog({}, { _, _ -> })
        }) as @Composable () -> Unit
}
