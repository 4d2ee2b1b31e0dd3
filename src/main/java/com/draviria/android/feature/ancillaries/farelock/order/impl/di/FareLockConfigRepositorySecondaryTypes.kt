/*
 * Koin definition option that binds FareLockConfigRepository to IFareLockConfigRepository as well,
 * so code asking for the interface gets this same definition.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.remoteconfig.FareLockConfigRepository
import com.draviria.android.feature.ancillaries.farelock.order.impl.remoteconfig.IFareLockConfigRepository
import org.koin.core.definition.BeanDefinition

internal object FareLockConfigRepositorySecondaryTypes : (BeanDefinition<FareLockConfigRepository>) -> Unit {
    override fun invoke(definition: BeanDefinition<FareLockConfigRepository>) {
        with(definition) {
            // The type is added to the existing secondary types rather than replacing them.
            secondaryTypes += IFareLockConfigRepository::class
        }
    }
}
