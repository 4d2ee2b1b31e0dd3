/*
 * Koin definition option that lets the ResetFareLockUseCase definition be injected through the
 * public IResetFareLockUseCase interface.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.usecase.IResetFareLockUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.ResetFareLockUseCase
import org.koin.core.definition.BeanDefinition

internal object ResetFareLockUseCaseSecondaryTypes : (BeanDefinition<ResetFareLockUseCase>) -> Unit {
    override fun invoke(definition: BeanDefinition<ResetFareLockUseCase>) {
        with(definition) {
            // The type is appended to the definition's secondary types, so earlier bindings
            // remain.
            secondaryTypes += IResetFareLockUseCase::class
        }
    }
}
