/*
 * Koin factory definition that creates a new login RemoteConfigProvider with no dependencies;
 * LoginModule also registers it under the shared IRemoteConfigProvider interface.
 */
package com.draviria.android.feature.login.impl.di

import com.draviria.android.feature.login.impl.remoteconfig.RemoteConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RemoteConfigProviderFactory : Function2<Scope, ParametersHolder, RemoteConfigProvider> {
    operator override fun invoke(
        it: Scope,
        parameters: ParametersHolder,
    ): RemoteConfigProvider = RemoteConfigProvider()
}
