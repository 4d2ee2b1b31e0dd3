package com.draviria.android.feature.privacy.api.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * True while the user has not answered the tracking consent question.
 */
interface IIsUserTrackingConsentPendingUseCase {
    operator fun invoke(): Flow<Boolean>
}
