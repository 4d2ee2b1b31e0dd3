package com.draviria.android.feature.search.ui

import kotlin.time.Duration.Companion.seconds
import timber.log.Timber

class DebounceAspect {

    /**
     * Zero lets the very first call through.
     */
    private var lastTimestamp = 0L

    // Runs the block only when at least LIMIT_DURATION has passed since the last accepted call.
    fun debounce(block: () -> Unit) {
        val currentTimestamp = System.currentTimeMillis()

        if (currentTimestamp - lastTimestamp >= LIMIT_DURATION) {
            // Only accepted calls move this timestamp, so suppressed taps do not extend the
            // one-second window.
            lastTimestamp = currentTimestamp
            block()
        } else {
            Timber.d("Suppressing second click")
        }
    }

    companion object {
        private val LIMIT_DURATION = 1.seconds.inWholeMilliseconds
    }
}
