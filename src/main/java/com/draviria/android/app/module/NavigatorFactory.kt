/*
 * Koin factory that builds a Navigator from one scope-resolved dependency whose type is inferred
 * from the constructor.
 */
package com.draviria.android.app.module

import com.draviria.android.app.navigation.Navigator
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object NavigatorFactory : (Scope, DefinitionParameters) -> Navigator {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = Navigator(scope.get())

}
