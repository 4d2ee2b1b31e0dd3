package com.draviria.android.app.module

import com.evtevia.skypicker.engine.ReferFriendEngine

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @param scope koin scope
 * @param parameters parameters of definition
 * @return new instance of refer a friend engine
 * */
@Suppress("UNUSED_PARAMETER")
internal object ReferFriendEngineDefinition : (Scope, DefinitionParameters) -> ReferFriendEngine {

    /**
     * Builds the engine with no injected dependencies, which is why the unused-parameter warning
     * is suppressed.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReferFriendEngine {
        return ReferFriendEngine()
    }

}
