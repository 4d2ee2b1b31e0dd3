/*
 * Koin definition that constructs a Clock with no dependencies and ignores any parameters passed
 * at injection time.
 */
package com.draviria.android.search.module

import com.draviria.android.search.utils.Clock
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ClockDefinition : Function2<Scope, DefinitionParameters, Clock> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = Clock()
}
