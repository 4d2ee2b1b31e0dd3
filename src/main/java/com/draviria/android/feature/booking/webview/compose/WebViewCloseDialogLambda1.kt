/*
 * Shows the mobile_booking_webview_back_button_modal_leave string as Text inside a row and does
 * not use the RowScope receiver. ComposableSingletons$WebViewCloseDialogKt wraps it as lambda_1
 * under key 411412405.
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

internal object WebViewCloseDialogLambda1 : (RowScope, Composer, Int) -> Unit {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // The body is skipped only when p3 and 81 equals 16 and the composer may skip. For
        // example, p3 = 16 skips if allowed, while p3 = 17 gives 17 and recomposes.
        if (p3 and 81 == 16 && p2.skipping) p2.skipToGroupEnd() else {
            // Between the trace markers, stringResource resolves the text through the current
            // composer. The seventeen null, zero and false values after it are ignored, one for
            // each set bit 1 to 17 of 262142.
            if (isTraceInProgress()) traceEventStart(
                411412405,
                p3,
                -1,
                "com.draviria.android.feature.booking.webview.compose.ComposableSingletons$WebViewCloseDialogKt.lambda-1.<anonymous> (WebViewCloseDialog.kt:46)"
            )
            // The default mask 262142 leaves every argument after the text at its default.
            Text(
                stringResource(
                    R.string.mobile_booking_webview_back_button_modal_leave,
                    p2,
                    0
                ),
                null, 0L, null, 0L, null, null, null, 0L, null, 0, 0L, 0, false, 0, 0, null, null,
                p2,
                0,
                0,
                262142
            )
            // This uses the same isTraceInProgress check as the start, so the section opened above
            // is closed here.
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
