package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * New instance of app was launched, but content isn't ready to be shown yet
 *
 * @param screenWidth Width of screen in pixels
 * @param screenHeight Height of screen in pixels
 */
class AppLaunched @JvmOverloads constructor(
    val screenWidth: Int? = null,
    val screenHeight: Int? = null,
    val screenSize: Float? = null,
    val fontScale: Float? = null,
    val isRightToLeft: Boolean? = null,
    val pushNotificationChannels: Map<String, Int> // len(self.pushNotificationChannels) for each channel and if it's disable (0) or enable (1).
) : BaseLogEvent()
