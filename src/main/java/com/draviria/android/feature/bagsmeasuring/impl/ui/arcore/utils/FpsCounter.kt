/*
 * Derives an instantaneous frame rate from the nanosecond gap between consecutive ARCore frame
 * timestamps; a gap of 33,333,333 ns yields 30.
 */
package com.draviria.android.feature.bagsmeasuring.impl.ui.arcore.utils

import com.google.ar.core.Frame
import kotlin.math.roundToInt

object FpsCounter {
    var fps = 0
        private set
    private var lastFrameTimestamp: Long = 0

    fun logFrame(frame: Frame) {
        fps =
            ((1 / ((frame.timestamp - lastFrameTimestamp) / 1E9f)).roundToInt())
        lastFrameTimestamp = frame.timestamp
    }
}
