package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.annotation.ExtractProperties
import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.common.BookingAttributionProperties

/**
 * Initiated when app becomes active. After that every actions are performed with app in foreground.
 *
 * @param pushNotificationChannels Map<channel, enabled> of push notifications enabled per channel
 * @param pushNotificationsEnabled Boolean if user has push notifications enabled
 */
class AppDidBecomeActive(
    val pushNotificationChannels: Map<String, Int>,
    val pushNotificationsEnabled: Boolean,
    @ExtractProperties val bookingAttributionProperties: BookingAttributionProperties
) : BaseLogEvent()
