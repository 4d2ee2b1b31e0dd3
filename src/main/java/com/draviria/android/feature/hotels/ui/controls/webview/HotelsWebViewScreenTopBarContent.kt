/*
 * Renders TopBar with an empty lambda as its only argument.
 */
package com.draviria.android.feature.hotels.ui.controls.webview

import androidx.compose.runtime.Composable

@Composable
internal fun HotelsWebViewScreenTopBarContent() {
    TopBar({})
}
