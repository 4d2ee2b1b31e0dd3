/*
 * Gives Koin a CardTypeVisualFactory instance, and the factory takes no dependencies.
 */
package com.draviria.android.payment.module

import com.draviria.android.payment.model.view.CardTypeVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [CardTypeVisualFactory] definition
 */
internal object CardTypeVisualFactoryDefinition : (Scope, DefinitionParameters) -> CardTypeVisualFactory {

    /**
     * Neither the scope nor the parameters are used.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CardTypeVisualFactory {
        // Each call creates a new object, so whether instances are shared depends on how Koin
        // registers this definition.
        return CardTypeVisualFactory()
    }
}
