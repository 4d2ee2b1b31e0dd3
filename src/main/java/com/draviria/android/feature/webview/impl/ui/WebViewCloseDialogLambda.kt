/*
 * Renders WebViewCloseDialog with empty lambdas for both arguments, so invoking either does
 * nothing.
 */
package com.draviria.android.feature.webview.impl.ui

import androidx.compose.runtime.Composable

internal val webViewCloseDialogLambda: @Composable () -> Unit = {
    WebViewCloseDialog({}, {})
}
