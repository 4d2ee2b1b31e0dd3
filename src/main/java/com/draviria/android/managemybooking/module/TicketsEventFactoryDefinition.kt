/*
 * Returns a new TicketsEventFactory each time it is invoked. Nothing is read from the scope or the
 * parameters.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.tracking.TicketsEventFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TicketsEventFactoryDefinition : (Scope, DefinitionParameters) -> TicketsEventFactory {
    override fun invoke(scope: Scope, params: DefinitionParameters) = TicketsEventFactory()
}
