/*
 * Builds a new BookingSeatingEventFactory for the dependency graph, needing nothing from the scope
 * or the caller's parameters.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.ancillaries.tracking.BookingSeatingEventFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BookingSeatingEventFactoryDefinition :
    Function2<Scope, DefinitionParameters, BookingSeatingEventFactory> {

    /**
     * Both arguments go unused, so each call yields a fresh instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BookingSeatingEventFactory {
        return BookingSeatingEventFactory()
    }
}
