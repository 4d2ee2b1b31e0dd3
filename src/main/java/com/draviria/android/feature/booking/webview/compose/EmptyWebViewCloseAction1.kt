/*
 * A no-op action that WebViewCloseDialogLambda5 passes first to WebViewCloseDialog.
 */
package com.draviria.android.feature.booking.webview.compose

internal object EmptyWebViewCloseAction1 : Function0<Unit> {
    override fun invoke() {
    }
}
