package com.draviria.android.feature.hotels.ui.controls.webview

import androidx.compose.runtime.Composable

@Composable
private fun HotelsWebViewScreenPreview() {
    // The second and third parameters keep their defaults.
    HotelsWebViewScreen(
        { HotelsWebViewScreenTopBarContent() },
    ) {
        // The trailing lambda binds to HotelsWebViewScreen's last parameter.
        HotelsWebViewScreenBookingLabel()
    }
}
