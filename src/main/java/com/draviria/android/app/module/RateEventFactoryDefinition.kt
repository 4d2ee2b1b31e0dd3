package com.draviria.android.app.module

import com.draviria.android.rate.tracking.RateEventFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @param scope koin scope
 * @param parameters parameters of definition
 * @return new instance of rate event factory
 * */
@Suppress("UNUSED_PARAMETER")
internal object RateEventFactoryDefinition : (Scope, DefinitionParameters) -> RateEventFactory {

    /**
     * Dependency-free. The rate event tracker definition requests it and fails to resolve without
     * it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RateEventFactory {
        return RateEventFactory()
    }

}
