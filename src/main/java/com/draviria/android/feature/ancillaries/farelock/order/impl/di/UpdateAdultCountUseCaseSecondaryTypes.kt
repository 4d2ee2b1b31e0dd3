/*
 * Koin definition option that binds UpdateAdultCountUseCase to IUpdateAdultCountUseCase, so
 * requests for the interface resolve this same definition.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.IUpdateAdultCountUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.UpdateAdultCountUseCase
import org.koin.core.definition.BeanDefinition

internal object UpdateAdultCountUseCaseSecondaryTypes : (BeanDefinition<UpdateAdultCountUseCase>) -> Unit {
    override fun invoke(definition: BeanDefinition<UpdateAdultCountUseCase>) {
        with(definition) {
            // The type is added to the existing secondary types, which are kept.
            secondaryTypes += IUpdateAdultCountUseCase::class
        }
    }
}
