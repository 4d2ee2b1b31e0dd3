/*
 * Declares the composable screen that shows a captured screenshot together with a link and a close
 * callback.
 */
package com.draviria.android.feature.screenshotsharing.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface IScreenshotSharingUiContracts {

    @Composable
    fun ScreenshotSharingScreen(
        screenshotUri: String,
        link: String,
        onClose: () -> Unit,
        modifier: Modifier
    )
}
