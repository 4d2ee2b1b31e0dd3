/*
 * Builds a PassengerFactory for Koin from two dependencies resolved from the scope by type,
 * without reading any definition parameters.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.bookflight.PassengerFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object PassengerFactoryDefinition : Function2<Scope, DefinitionParameters, PassengerFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): PassengerFactory = PassengerFactory(
        scope.get(),
        scope.get()
    )
}
