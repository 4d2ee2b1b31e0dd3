package com.draviria.android.feature.notification.api.domain.usecase

import com.draviria.android.feature.notification.api.domain.Channel

/**
 * Whether a notification on [channel] reaches the user: notifications are on and the channel is not turned off.
 */
interface IResolveNotificationReceptionUseCase {
    suspend operator fun invoke(channel: Channel): Boolean
}
