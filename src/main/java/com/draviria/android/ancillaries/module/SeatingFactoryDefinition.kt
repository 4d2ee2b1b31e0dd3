/*
 * Produces a new SeatingFactory each time Koin invokes this definition; the factory takes no
 * constructor arguments, so scope and parameters go unused.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.ancillaries.model.logic.booking.factory.SeatingFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SeatingFactoryDefinition : Function2<Scope, DefinitionParameters, SeatingFactory> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): SeatingFactory {
        return SeatingFactory()
    }
}
