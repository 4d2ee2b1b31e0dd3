/*
 * Koin definition option that makes the login RemoteConfigProvider resolvable as the shared
 * IRemoteConfigProvider.
 */
package com.draviria.android.feature.login.impl.di

import com.draviria.android.feature.login.impl.remoteconfig.RemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import org.koin.core.definition.BeanDefinition

internal object RemoteConfigProviderSecondaryTypes : Function1<BeanDefinition<RemoteConfigProvider>,
        Unit> {
    operator override fun invoke(it: BeanDefinition<RemoteConfigProvider>) {
        // Adding to the existing set keeps any secondary types the definition already had.
        it.secondaryTypes = it.secondaryTypes + IRemoteConfigProvider::class
    }
}
