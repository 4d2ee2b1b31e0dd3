package com.draviria.android.feature.notification.settings.impl.usecase

/**
 * One channel of a notification setting as its switch shows it: [active] is whether the setting
 * reaches the user on the channel, [enabled] whether the switch can be changed now.
 */
data class ChannelState(
    val enabled: Boolean,
    val active: Boolean,
)
