package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * Status of push notifications enabling/disabling on channel level (fare alerts/community/...)
 *
 * @param pushNotificationChannels Map<String, Int> - len(self.pushNotificationChannels) for each channel and if it's disable (0) or enable (1)
 * @param changedChannels Map<String, Int> - each changed channel and if it's disable (0) or enable (1)
 * @param pushNotificationsEnabled Boolean - if user has push notifications enabled
 */
class AppPushNotificationsPreferencesChanged(
    val pushNotificationChannels: Map<String, Int>,
    val changedChannels: Map<String, Int>,
    val pushNotificationsEnabled: Boolean
) : BaseLogEvent()
