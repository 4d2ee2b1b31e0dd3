/*
 * Builds a LoyaltyRequestFactory for Koin from four dependencies, each looked up in the scope by
 * the type of its constructor slot; call-site parameters go unused.
 */
package com.draviria.android.booking.module

import com.draviria.android.loyalty.model.network.LoyaltyRequestFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object LoyaltyRequestFactoryDefinition : Function2<Scope, DefinitionParameters, LoyaltyRequestFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): LoyaltyRequestFactory = LoyaltyRequestFactory(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
