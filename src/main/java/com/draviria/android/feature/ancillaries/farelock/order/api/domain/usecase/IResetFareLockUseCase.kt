package com.draviria.android.feature.ancillaries.farelock.order.api.domain.usecase

/**
 * Forgets the fare lock order in progress.
 */
interface IResetFareLockUseCase {
    operator fun invoke()
}
