package com.draviria.android.feature.notification.api.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Whether the app may show notifications; emits again when that changes.
 */
interface IResolveNotificationsEnabledUseCase {
    operator fun invoke(): Flow<Boolean>
}
