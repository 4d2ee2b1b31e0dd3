package com.draviria.android.feature.ancillaries.farelock.order.api.domain.usecase

/**
 * Declares no members, so any class can implement it without adding behaviour.
 */
interface IResetFareLockUseCase
