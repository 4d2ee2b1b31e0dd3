/*
 * Shows the mobile_booking_webview_back_button_modal_stay string as Text inside a row and leaves
 * the RowScope receiver unused. It is wrapped as lambda_2 under key -911766541.
 */
package com.draviria.android.feature.booking.webview.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.booking.webview.R
import kiwi.orbit.compose.ui.controls.Text

internal object WebViewCloseDialogLambda2 : (RowScope, Composer, Int) -> Unit {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // Recomposition is skipped only if p3 and 81 gives 16 and the composer permits it. For
        // example, p3 = 80 gives 80, so the body runs.
        if (p3 and 81 == 16 && p2.skipping) p2.skipToGroupEnd() else {
            // stringResource reads the string through the composer passed in. Text then ignores
            // the seventeen filler values because 262142 has bits 1 to 17 set.
            if (isTraceInProgress()) traceEventStart(
                -911766541,
                p3,
                -1,
                "com.draviria.android.feature.booking.webview.compose.ComposableSingletons$WebViewCloseDialogKt.lambda-2.<anonymous> (WebViewCloseDialog.kt:54)"
            )
            // The default mask 262142 leaves every argument after the text at its default.
            Text(
                stringResource(
                    R.string.mobile_booking_webview_back_button_modal_stay,
                    p2,
                    0
                ),
                null, 0L, null, 0L, null, null, null, 0L, null, 0, 0L, 0, false, 0, 0, null, null,
                p2,
                0,
                0,
                262142
            )
            // This close is paired with the traceEventStart above and is guarded by the same
            // check.
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
