/*
 * Koin factory that creates a new AdditionalFareLockViewsProvider with no dependencies, ignoring
 * both the scope and the parameters.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AdditionalFareLockViewsProviderFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = AdditionalFareLockViewsProvider()
}
