/*
 * Koin definition option that adds IAdditionalFareLockViewsProvider as a secondary type, so
 * lookups by that interface resolve the same AdditionalFareLockViewsProvider definition.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.ui.IAdditionalFareLockViewsProvider
import org.koin.core.definition.BeanDefinition

internal object AdditionalFareLockViewsProviderSecondaryTypes : (BeanDefinition<AdditionalFareLockViewsProvider>) -> Unit {
    override fun invoke(definition: BeanDefinition<AdditionalFareLockViewsProvider>) {
        with(definition) {
            // The type is appended, so any secondary types already bound to the definition stay in
            // place.
            secondaryTypes += IAdditionalFareLockViewsProvider::class
        }
    }
}
