/*
 * Koin definition option that makes this module's RemoteConfigProvider resolvable through the
 * shared IRemoteConfigProvider interface.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.remoteconfig.RemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import org.koin.core.definition.BeanDefinition

internal object RemoteConfigProviderSecondaryTypes : (BeanDefinition<RemoteConfigProvider>) -> Unit {
    override fun invoke(definition: BeanDefinition<RemoteConfigProvider>) {
        with(definition) {
            // The type is added to the existing secondary types and does not replace them.
            secondaryTypes += IRemoteConfigProvider::class
        }
    }
}
