/*
 * Creates a new LoungeEngine each time it is invoked, reading nothing from the scope or the
 * injection parameters.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.engine.LoungeEngine

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object LoungeEngineDefinition : (Scope, DefinitionParameters) -> LoungeEngine {

    override fun invoke(scope: Scope, it: DefinitionParameters) = LoungeEngine()
}
