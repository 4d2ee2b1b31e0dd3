/*
 * Builds a CardVisualFactory from the credit card management package for Koin, and wires its two
 * constructor dependencies from the current scope.
 */
package com.draviria.android.payment.module

import com.draviria.android.creditcardmanagement.model.ui.CardVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [CardVisualFactory] definition
 */
internal object CardVisualFactoryDefinition : (Scope, DefinitionParameters) -> CardVisualFactory {

    /**
     * The parameters are not consulted, and both dependencies come from the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CardVisualFactory {
        // Arguments follow constructor order, and each get() infers its type from its position.
        return CardVisualFactory(scope.get(), scope.get())
    }
}
