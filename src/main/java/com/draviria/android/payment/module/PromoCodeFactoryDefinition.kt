/*
 * Each invocation returns a newly constructed PromoCodeFactory, which takes no constructor
 * arguments.
 */
package com.draviria.android.payment.module

import com.draviria.android.payment.model.logic.PromoCodeFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines [PromoCodeFactory] to be injected instance provider.
 */
internal object PromoCodeFactoryDefinition : Function2<Scope, DefinitionParameters, PromoCodeFactory> {

    /**
     * Neither the scope nor the definition parameters are read, so this definition depends on no
     * other declaration.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PromoCodeFactory()
}
