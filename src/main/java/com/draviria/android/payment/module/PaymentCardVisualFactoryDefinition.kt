/*
 * Gives Koin a PaymentCardVisualFactory assembled from three dependencies looked up in the
 * requesting scope.
 */
package com.draviria.android.payment.module

import com.draviria.android.payment.model.view.PaymentCardVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [PaymentCardVisualFactory] definition
 */
internal object PaymentCardVisualFactoryDefinition : (Scope, DefinitionParameters) -> PaymentCardVisualFactory {
    /**
     * Nothing is read from the parameters holder.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentCardVisualFactory {
        // Each lookup resolves the constructor parameter type at its position, and any
        // unregistered type makes Koin throw.
        return PaymentCardVisualFactory(scope.get(), scope.get(), scope.get())
    }
}
