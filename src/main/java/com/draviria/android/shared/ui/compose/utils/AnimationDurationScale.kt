/*
 * Reads the motion duration scale of a coroutine context, or 1 when none is set.
 */
package com.draviria.android.shared.ui.compose.utils

import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

val CoroutineContext.animationDurationScale: Float
    get() {
        val durationScale = this[MotionDurationScale]?.scaleFactor ?: 1f
        // A negative scale throws IllegalStateException.
        check(durationScale >= 0f)
        return durationScale
    }
