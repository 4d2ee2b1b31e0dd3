/*
 * Koin definition option that registers IPrepareShoppingBasketWithFareLockOfferUseCase as a
 * secondary type of the PrepareShoppingBasketWithFareLockOfferUseCase definition, so consumers can
 * inject the interface.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.IPrepareShoppingBasketWithFareLockOfferUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.PrepareShoppingBasketWithFareLockOfferUseCase
import org.koin.core.definition.BeanDefinition

internal object PrepareShoppingBasketWithFareLockOfferUseCaseSecondaryTypes : (BeanDefinition<PrepareShoppingBasketWithFareLockOfferUseCase>) -> Unit {
    override fun invoke(definition: BeanDefinition<PrepareShoppingBasketWithFareLockOfferUseCase>) {
        with(definition) {
            // The type is appended, so any secondary types added to this definition earlier stay
            // bound.
            secondaryTypes += IPrepareShoppingBasketWithFareLockOfferUseCase::class
        }
    }
}
