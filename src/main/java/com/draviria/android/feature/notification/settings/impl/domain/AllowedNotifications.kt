package com.draviria.android.feature.notification.settings.impl.domain

import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableSet

/**
 * The channels each notification setting is allowed on; a setting with no entry is off everywhere.
 */
data class AllowedNotifications(
    private val channels: Map<NotificationSetting, ImmutableSet<Channel>> = emptyMap(),
) {
    fun get(setting: NotificationSetting): ImmutableSet<Channel> = channels[setting] ?: persistentSetOf()

    fun with(setting: NotificationSetting, settingChannels: Set<Channel>): AllowedNotifications =
        copy(channels = channels + (setting to settingChannels.toImmutableSet()))
}
