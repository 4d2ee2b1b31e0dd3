/*
 * Koin definition option that exposes the GetBasketProcessStatusUseCase definition under
 * IGetBasketProcessStatusUseCase, letting dependents request the interface instead of the concrete
 * class.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.GetBasketProcessStatusUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.IGetBasketProcessStatusUseCase
import org.koin.core.definition.BeanDefinition

internal object GetBasketProcessStatusUseCaseSecondaryTypes : (BeanDefinition<GetBasketProcessStatusUseCase>) -> Unit {
    override fun invoke(definition: BeanDefinition<GetBasketProcessStatusUseCase>) {
        with(definition) {
            // The type is added to the secondary types already on the definition, so none of them
            // are dropped.
            secondaryTypes += IGetBasketProcessStatusUseCase::class
        }
    }
}
