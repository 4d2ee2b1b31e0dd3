/*
 * Koin factory that constructs a DefaultDispatchers with no dependencies, ignoring both the scope
 * and the definition parameters.
 */
package com.draviria.android.app.module

import com.draviria.android.architecture.coroutines.DefaultDispatchers
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DefaultDispatchersFactory : (Scope, DefinitionParameters) -> DefaultDispatchers {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = DefaultDispatchers()

}
