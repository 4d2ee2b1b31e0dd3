/*
 * Sets FLAG_SECURE on the hosting activity's window while this effect is composed with enabled
 * true, and clears it when the effect leaves or its keys change.
 */
package com.draviria.android.shared.ui.compose.utils

import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import com.draviria.android.shared.utils.extension.requireActivity

/**
 * While composed with [enabled], the screen can't be captured (screenshots, recent-apps preview).
 */
@Composable
fun DisableScreenshotsEffect(enabled: Boolean = true) {
    val window = LocalContext.current.requireActivity().window
    DisposableEffect(window, enabled) {
        if (enabled) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        onDispose {
            // Clearing only when enabled means a disabled effect never removes a flag it did not
            // add.
            if (enabled) window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
