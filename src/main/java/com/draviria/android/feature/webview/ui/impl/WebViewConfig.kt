/*
 * Holds three switches for default back handling, the loading indicator and state persistence.
 */
package com.draviria.android.feature.webview.ui.impl

data class WebViewConfig(
    val useDefaultBackHandler: Boolean,
    val useDefaultLoadingIndicator: Boolean,
    val persistWebViewState: Boolean,
)
