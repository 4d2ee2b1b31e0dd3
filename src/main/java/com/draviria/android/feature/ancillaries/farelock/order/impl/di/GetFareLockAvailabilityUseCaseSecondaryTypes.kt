/*
 * Koin definition option that lets GetFareLockAvailabilityUseCase be injected as
 * IGetFareLockAvailabilityUseCase, the interface published from the api package.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.usecase.IGetFareLockAvailabilityUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.GetFareLockAvailabilityUseCase
import org.koin.core.definition.BeanDefinition

internal object GetFareLockAvailabilityUseCaseSecondaryTypes : (BeanDefinition<GetFareLockAvailabilityUseCase>) -> Unit {
    override fun invoke(definition: BeanDefinition<GetFareLockAvailabilityUseCase>) {
        with(definition) {
            // The type is added to the definition's existing secondary types, which are kept.
            secondaryTypes += IGetFareLockAvailabilityUseCase::class
        }
    }
}
