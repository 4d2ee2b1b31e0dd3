/*
 * Shows the mobile_booking_webview_back_button_modal_description string resource as Text with no
 * receiver. It is wrapped as lambda_4 under key -2026611667, the same key it passes to
 * traceEventStart.
 */
package com.draviria.android.feature.booking.webview.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.booking.webview.R
import kiwi.orbit.compose.ui.controls.Text

internal object WebViewCloseDialogLambda4 : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The body runs unless p2 and 0x0b equals 0x02 while the composer may skip. For example,
        // p2 = 6 gives 2, so it skips when allowed.
        if ((p2 and 0x0000000b) != 0x00000002 || !p1.skipping) {
            // stringResource uses p1 as the composer, and the seventeen values after the string
            // are ignored since 262142 sets exactly bits 1 to 17.
            if (isTraceInProgress()) {
                traceEventStart(
                    -2026611667,
                    p2,
                    -1,
                    "com.draviria.android.feature.booking.webview.compose.ComposableSingletons$WebViewCloseDialogKt.lambda-4.<anonymous> (WebViewCloseDialog.kt:38)"
                )
            }
            // The default mask 262142 leaves every argument after the text at its default.
            Text(
                stringResource(
                    R.string.mobile_booking_webview_back_button_modal_description,
                    p1,
                    0
                ),
                null, 0L, null, 0L, null, null, null, 0L, null, 0, 0L, 0, false, 0, 0, null, null,
                p1,
                0,
                0,
                262142
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the Text emitted on an earlier pass untouched.
            p1.skipToGroupEnd()
        }
    }
}
