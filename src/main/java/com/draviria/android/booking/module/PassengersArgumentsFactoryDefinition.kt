/*
 * Supplies Koin with a new PassengersArgumentsFactory built through its no-argument constructor;
 * the scope and parameters are not consulted.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.logic.steps.PassengersArgumentsFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object PassengersArgumentsFactoryDefinition : Function2<Scope, DefinitionParameters, PassengersArgumentsFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): PassengersArgumentsFactory = PassengersArgumentsFactory()
}
