/*
 * Creates a CheckFlightsFactory for Koin from three dependencies that the scope resolves by type,
 * leaving the call-site parameters unused.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.extension.CheckFlightsFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object CheckFlightsFactoryDefinition : Function2<Scope, DefinitionParameters, CheckFlightsFactory> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): CheckFlightsFactory = CheckFlightsFactory(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
