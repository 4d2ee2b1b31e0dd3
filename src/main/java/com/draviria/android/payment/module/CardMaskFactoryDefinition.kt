/*
 * Each invocation returns a newly constructed CardMaskFactory, which takes no constructor
 * arguments.
 */
package com.draviria.android.payment.module

import com.draviria.android.payment.model.logic.CardMaskFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines [CardMaskFactory] to be injected instance provider.
 */
internal object CardMaskFactoryDefinition : Function2<Scope, DefinitionParameters, CardMaskFactory> {

    /**
     * Neither the scope nor the definition parameters are read, so resolution of this type can
     * never fail on a missing dependency.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CardMaskFactory()
}
