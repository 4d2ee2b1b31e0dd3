package com.draviria.android.feature.notification.api.domain.usecase

import com.draviria.android.feature.notification.api.domain.ChannelsTrackingData
import kotlinx.coroutines.flow.Flow

/**
 * The notification channels as the tracking reports them; emits again when they change.
 */
interface IResolveChannelsTrackingDataUseCase {
    operator fun invoke(): Flow<ChannelsTrackingData>
}
