package com.draviria.android.feature.screenshotsharing.api

/**
 * Used to track user interaction with the screenshot sharing feature.
 */
interface IScreenshotSharingEventTracker {

    /**
     * Should be called when the screenshot sharing screen is displayed.
     */
    fun onSharingScreenDisplayed()

    /**
     * Should be called when the screenshot sharing screen is dismissed.
     */
    fun onSharingScreenDismissed()

    /**
     * Should be called when a sharing method is selected.
     * @param method the selected sharing method
     */
    fun onSharingMethodSelected(method: SharingMethod)
}
