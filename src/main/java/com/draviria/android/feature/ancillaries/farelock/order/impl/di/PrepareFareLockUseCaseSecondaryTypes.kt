/*
 * Koin definition option that binds PrepareFareLockUseCase to the public IPrepareFareLockUseCase
 * interface, so dependents resolve this same definition by the interface.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.usecase.IPrepareFareLockUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.PrepareFareLockUseCase
import org.koin.core.definition.BeanDefinition

internal object PrepareFareLockUseCaseSecondaryTypes : (BeanDefinition<PrepareFareLockUseCase>) -> Unit {
    override fun invoke(definition: BeanDefinition<PrepareFareLockUseCase>) {
        with(definition) {
            // The type is added to the secondary types already on the definition, which remain
            // bound.
            secondaryTypes += IPrepareFareLockUseCase::class
        }
    }
}
