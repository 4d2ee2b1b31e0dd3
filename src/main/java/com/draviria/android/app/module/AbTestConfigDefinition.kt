/*
 * Builds an AbTestConfig for Koin by filling both constructor arguments by type from the scope and
 * ignoring any definition parameters.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.AbTestConfig
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object AbTestConfigDefinition : (Scope, DefinitionParameters) -> AbTestConfig {
    override fun invoke(scope: Scope, it: DefinitionParameters) =
        AbTestConfig(scope.get(), scope.get())
}
