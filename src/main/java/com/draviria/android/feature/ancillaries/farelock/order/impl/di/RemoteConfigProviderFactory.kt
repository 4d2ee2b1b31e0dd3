/*
 * Koin factory that returns a new RemoteConfigProvider with no constructor arguments.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.remoteconfig.RemoteConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RemoteConfigProviderFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Neither the scope nor the parameters are used, so this cannot fail for lack of other
     * definitions.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = RemoteConfigProvider()
}
