/*
 * Creates a fresh StepsVisualFactory with no constructor arguments on each invocation and reads
 * neither the scope nor the definition parameters.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.ui.steps.StepsVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object StepsVisualFactoryDefinition : (Scope, DefinitionParameters) -> StepsVisualFactory {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): StepsVisualFactory = StepsVisualFactory()
}
