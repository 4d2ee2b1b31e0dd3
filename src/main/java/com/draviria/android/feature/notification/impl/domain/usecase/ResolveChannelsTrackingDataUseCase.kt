/*
 * Maps the repository's channel states into tracking data using the event factory's on/off map.
 * These reports therefore match the preferences-changed events.
 */
package com.draviria.android.feature.notification.impl.domain.usecase

import com.draviria.android.feature.notification.api.domain.ChannelsTrackingData
import com.draviria.android.feature.notification.api.domain.usecase.IResolveChannelsTrackingDataUseCase
import com.draviria.android.feature.notification.impl.domain.NotificationRepository
import com.draviria.android.feature.notification.impl.domain.tracking.NotificationEventFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class ResolveChannelsTrackingDataUseCase(
    private val notificationRepository: NotificationRepository,
    private val eventFactory: NotificationEventFactory,
) : IResolveChannelsTrackingDataUseCase {

    /**
     * Emits once for every channel-states emission; map does not drop repeated equal values.
     */
    override fun invoke(): Flow<ChannelsTrackingData> =
        notificationRepository.channelStates.map { ChannelsTrackingData(eventFactory.toChannelsMap(it)) }
}
