/*
 * A disposable effect result whose dispose does nothing, for effects that need no cleanup.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import androidx.compose.runtime.DisposableEffectResult

class EmptyDisposableEffect : DisposableEffectResult {
    override fun dispose() {
    }
}
