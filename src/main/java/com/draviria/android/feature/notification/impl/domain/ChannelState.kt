/*
 * Pairs a notification channel with its importance level, an Int.
 */
package com.draviria.android.feature.notification.impl.domain

import com.draviria.android.feature.notification.api.domain.Channel

data class ChannelState(
    val channel: Channel,
    val importance: Int
)
