/*
 * Derives a rounded frames-per-second value from the nanosecond gap between consecutive ARCore
 * frame timestamps, so a gap of 33,333,333 ns gives 30.
 */
package com.evtevia.skypicker.bagdalf.util

import com.google.ar.core.Frame
import kotlin.math.roundToInt

object FpsCounter {
    var fps = 0
        private set

    private var lastFrameTimestamp = 0L

    fun logFrame(frame: Frame) {
        fps = (1f / ((frame.timestamp - lastFrameTimestamp) / 1_000_000_000f)).roundToInt()
        lastFrameTimestamp = frame.timestamp
    }

}
