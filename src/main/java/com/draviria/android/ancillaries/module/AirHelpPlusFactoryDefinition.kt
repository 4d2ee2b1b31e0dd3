/*
 * Koin definition function that builds a new AirHelpPlusFactory on each invoke; the factory needs
 * no dependencies, so the scope and parameters arguments are never read.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.ancillaries.model.logic.booking.AirHelpPlusFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object AirHelpPlusFactoryDefinition : Function2<Scope, DefinitionParameters, AirHelpPlusFactory> {
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): AirHelpPlusFactory {
        return AirHelpPlusFactory()
    }
}
