package com.draviria.android.app.module

import com.evtevia.skypicker.cache.AirlinesCache

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @param scope koin scope
 * @param parameters parameters of definition
 * @return new instance of airlines cache
 * */
@Suppress("UNUSED_PARAMETER")
internal object AirlinesCacheDefinition : (Scope, DefinitionParameters) -> AirlinesCache {

    /**
     * Uses neither the scope nor the parameters, and every call constructs a new cache.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AirlinesCache {
        return AirlinesCache()
    }

}
