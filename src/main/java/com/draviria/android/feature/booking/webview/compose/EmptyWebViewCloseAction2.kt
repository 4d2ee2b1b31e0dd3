/*
 * A no-op action that WebViewCloseDialogLambda5 passes second to WebViewCloseDialog.
 */
package com.draviria.android.feature.booking.webview.compose

internal object EmptyWebViewCloseAction2 : Function0<Unit> {
    override fun invoke() {
    }
}
