package com.draviria.android.feature.splash.api.initialization

/**
 * Prepared by InitEngine when the app comes to the foreground.
 */
interface ForegroundPrerequisite {
    fun prepareForForeground()
}
