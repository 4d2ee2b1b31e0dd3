package com.draviria.android.feature.splash.api.initialization

/**
 * Work to prepare each time the app comes to the foreground.
 */
interface ForegroundPrerequisite {
    fun prepareForForeground()
}
