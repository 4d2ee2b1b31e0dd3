package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * New instance of app was launched, but content isn't ready to be shown yet
 *
 * @param screenWidth Width of screen in dp
 * @param screenHeight Height of screen in dp
 * @param screenSize Diagonal of screen in inches
 * @param pushNotificationChannels each channel with 1 when it is enabled, 0 when it is disabled
 */
class AppLaunched(
    val screenWidth: Int?,
    val screenHeight: Int?,
    val screenSize: Double?,
    val fontScale: Float?,
    val isRightToLeft: Boolean?,
    val pushNotificationChannels: Map<String, Int>,
) : BaseLogEvent()
