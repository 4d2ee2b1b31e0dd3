package com.draviria.android.util.ui

import android.view.animation.Animation

/**
 * Leaves only onAnimationEnd for subclasses to implement.
 */
abstract class DefaultAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        // Not used by default
    }

    override fun onAnimationRepeat(animation: Animation) {
        // Not used by default
    }
}
