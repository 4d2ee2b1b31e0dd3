package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * The app-wide notification switch or a channel was turned on or off.
 *
 * @param pushNotificationChannels each channel's id with 1 when it is on, 0 when it is off
 * @param changedChannels the same, for the channels that changed only
 * @param pushNotificationsEnabled whether the app may post notifications at all
 */
class AppPushNotificationsPreferencesChanged(
    val pushNotificationChannels: Map<String, Int>,
    val changedChannels: Map<String, Int>,
    val pushNotificationsEnabled: Boolean,
) : BaseLogEvent()
