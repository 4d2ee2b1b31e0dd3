/*
 * Supplies Koin with a CardCurrencyWarningVisualFactory built from two dependencies taken from the
 * requesting scope.
 */
package com.draviria.android.payment.module

import com.draviria.android.payment.model.view.CardCurrencyWarningVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [CardCurrencyWarningVisualFactory] definition
 */
internal object CardCurrencyWarningVisualFactoryDefinition :
    (Scope, DefinitionParameters) -> CardCurrencyWarningVisualFactory {

    /**
     * The parameters holder is ignored, so callers need not pass any parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CardCurrencyWarningVisualFactory {
        // Both arguments are resolved by their declared constructor types, and a missing
        // definition makes Koin throw here.
        return CardCurrencyWarningVisualFactory(scope.get(), scope.get())
    }
}
