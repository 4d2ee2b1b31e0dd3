/*
 * Shows the mobile_booking_webview_back_button_modal_title string resource as Text with no
 * receiver scope. ComposableSingletons$WebViewCloseDialogKt wraps it as lambda_3 under key
 * -1365022194.
 */
package com.draviria.android.feature.booking.webview.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.booking.webview.R
import kiwi.orbit.compose.ui.controls.Text

internal object WebViewCloseDialogLambda3 : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The body is skipped only when p2 and 0x0b equals 0x02 and the composer allows it. For
        // example, p2 = 2 skips, while p2 = 10 gives 10 and 11 = 10, so it runs.
        if ((p2 and 0x0000000b) != 0x00000002 || !p1.skipping) {
            // After tracing starts, the string is looked up through p1, and Text ignores the
            // seventeen placeholders that follow it because bits 1 to 17 of 262142 are set.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1365022194,
                    p2,
                    -1,
                    "com.draviria.android.feature.booking.webview.compose.ComposableSingletons$WebViewCloseDialogKt.lambda-3.<anonymous> (WebViewCloseDialog.kt:37)"
                )
            }
            // The default mask 262142 leaves every argument after the text at its default.
            Text(
                stringResource(
                    R.string.mobile_booking_webview_back_button_modal_title,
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
            // Skipping jumps past this group and leaves what was previously emitted for it in
            // place.
            p1.skipToGroupEnd()
        }
    }
}
