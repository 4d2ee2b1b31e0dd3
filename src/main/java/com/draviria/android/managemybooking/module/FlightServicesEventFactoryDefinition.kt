/*
 * Koin definition that builds a FlightServicesEventFactory from one dependency taken from the
 * scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.tracking.FlightServicesEventFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FlightServicesEventFactoryDefinition : Function2<Scope, DefinitionParameters, FlightServicesEventFactory> {

    override fun invoke(scope: Scope, it: DefinitionParameters): FlightServicesEventFactory {
        // The type for scope.get() is inferred from the constructor parameter, so that type must
        // already be registered in Koin.
        return FlightServicesEventFactory(scope.get())
    }
}
