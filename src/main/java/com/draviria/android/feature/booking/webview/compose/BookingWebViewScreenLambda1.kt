/*
 * Draws nothing of its own: when it is not skipped, it only opens and closes a trace section under
 * key 1151079731. ComposableSingletons$BookingWebViewScreenKt registers it under that same key.
 */
package com.draviria.android.feature.booking.webview.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object BookingWebViewScreenLambda1 : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The body is skipped only when p2 and 0x0b equals 0x02 and the composer allows skipping;
        // p2 = 3 gives 3, so the body runs.
        if ((p2 and 0x0000000b) != 0x00000002 || !p1.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1151079731,
                    p2,
                    -1,
                    "com.draviria.android.feature.booking.webview.compose.ComposableSingletons$BookingWebViewScreenKt.lambda-1.<anonymous> (BookingWebViewScreen.kt:66)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p1.skipToGroupEnd()
        }
    }
}
