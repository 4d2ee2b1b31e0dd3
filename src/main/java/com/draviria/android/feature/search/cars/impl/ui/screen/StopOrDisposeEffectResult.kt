package com.draviria.android.feature.search.cars.impl.ui.screen

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

/**
 * Stop-or-dispose result that has no cleanup work to run.
 */
class StopOrDisposeEffectResult(private val scope: LifecycleStartStopEffectScope) :
    LifecycleStopOrDisposeEffectResult {
    /**
     * Does nothing on stop or dispose, so the matching start effect must leave nothing that needs
     * undoing.
     */
    override fun runStopOrDisposeEffect() {
    }
}
