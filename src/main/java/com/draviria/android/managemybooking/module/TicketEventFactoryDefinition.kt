/*
 * Creates a new TicketEventFactory on every call. It takes no dependencies, and both the scope and
 * the parameters go unused.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.tracking.TicketEventFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TicketEventFactoryDefinition : (Scope, DefinitionParameters) -> TicketEventFactory {
    override fun invoke(scope: Scope, params: DefinitionParameters) = TicketEventFactory()
}
