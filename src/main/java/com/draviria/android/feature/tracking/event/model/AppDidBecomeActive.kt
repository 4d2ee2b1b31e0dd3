package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.annotation.ExtractProperties
import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.common.BookingAttributionProperties

/**
 * The app came to the foreground.
 *
 * @param pushNotificationChannels each channel with 1 when it is enabled, 0 when it is disabled
 */
class AppDidBecomeActive(
    val pushNotificationChannels: Map<String, Int>,
    val pushNotificationsEnabled: Boolean,
    val darkMode: Boolean,
    @ExtractProperties val bookingAttributionProperties: BookingAttributionProperties,
) : BaseLogEvent()
