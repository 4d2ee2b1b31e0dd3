/*
 * Bridges the public screen contract to the internal UI composable, passing all four arguments
 * through unchanged so callers outside the impl package depend only on the interface.
 */
package com.draviria.android.feature.screenshotsharing.impl

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.draviria.android.feature.screenshotsharing.api.IScreenshotSharingUiContracts

/**
 * Kept internal, so other modules reach it only through the interface binding in the DI module.
 */
internal class ScreenshotSharingUiContracts : IScreenshotSharingUiContracts {

    @Composable
    override fun ScreenshotSharingScreen(
        screenshotUri: String,
        link: String,
        onCloseButtonClick: () -> Unit,
        modifier: Modifier,
    ) {
        // Fully qualified so the call reaches the UI composable rather than this member
        com.draviria.android.feature.screenshotsharing.impl.ui.ScreenshotSharingScreen(
            screenshotUri = screenshotUri,
            link = link,
            onCloseButtonClick = onCloseButtonClick,
            modifier = modifier,
        )
    }
}
