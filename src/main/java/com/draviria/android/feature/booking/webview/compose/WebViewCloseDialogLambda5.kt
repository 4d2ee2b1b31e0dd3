/*
 * Composes WebViewCloseDialog with two actions that do nothing, so the dialog shows without
 * anything behind its callbacks. It is wrapped as lambda_5 under key -1087006681.
 */
package com.draviria.android.feature.booking.webview.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object WebViewCloseDialogLambda5 : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The body is skipped only when p2 and 0x0b equals 0x02 and the composer allows skipping;
        // p2 = 0 gives 0, so it runs.
        if ((p2 and 0x0000000b) != 0x00000002 || !p1.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1087006681,
                    p2,
                    -1,
                    "com.draviria.android.feature.booking.webview.compose.ComposableSingletons$WebViewCloseDialogKt.lambda-5.<anonymous> (WebViewCloseDialog.kt:68)"
                )
            }
            // p1 is forwarded as the composer, followed by the fixed changed-flag value 54.
            WebViewCloseDialog(
                EmptyWebViewCloseAction1,
                EmptyWebViewCloseAction2,
                p1,
                54
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p1.skipToGroupEnd()
        }
    }
}
