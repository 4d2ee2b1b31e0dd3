package com.draviria.android.app.module

import com.draviria.android.app.engine.InitEngine

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @param scope koin scope
 * @param parameters parameters of definition
 * @return new instance of init engine
 * */
@Suppress("UNUSED_PARAMETER")
internal object InitEngineDefinition : (Scope, DefinitionParameters) -> InitEngine {

    /**
     * Scope and parameters are unused, and each invocation creates a separate engine instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InitEngine {
        return InitEngine()
    }

}
