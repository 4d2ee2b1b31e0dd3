/*
 * Creates a new TripServicesEventFactory on every call. It has no dependencies, so both the scope
 * and the parameters are left unused.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.tracking.TripServicesEventFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TripServicesEventFactoryDefinition : (Scope, DefinitionParameters) -> TripServicesEventFactory {
    override fun invoke(scope: Scope, params: DefinitionParameters) = TripServicesEventFactory()
}
