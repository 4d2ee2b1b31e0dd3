package com.draviria.android.feature.creditbalance.impl.ui.creditbalance

import androidx.compose.runtime.DisposableEffectResult

/**
 * Result of the navigation action handler's disposable effect; nothing has to be released on dispose.
 */
class NavigationActionHandlerDisposeResult : DisposableEffectResult {
    /**
     * Deliberately empty, so repeated calls have no effect.
     */
    override fun dispose() {
    }
}
