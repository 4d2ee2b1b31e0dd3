/*
 * Renders HotelsWebViewProgressIndicator with every argument left at its default.
 */
package com.draviria.android.feature.hotels.ui.controls.webview

import androidx.compose.runtime.Composable

@Composable
private fun HotelsWebViewProgressIndicatorDefault() {
    HotelsWebViewProgressIndicator()
}
