/*
 * Animates a progress bar from its current value to a target over 80 ms with a decelerating curve,
 * setting the "progress" property through its setter.
 */
package com.evtevia.skypicker.extension

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar

fun ProgressBar.animateTo(progress: Int) {
    val startProgress = getProgress()
    val animation = ObjectAnimator.ofInt(this, "progress", startProgress, progress).apply {
        duration = 80
        interpolator = DecelerateInterpolator()
    }
    animation.start()

}
