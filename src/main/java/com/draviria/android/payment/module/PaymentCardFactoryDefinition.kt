/*
 * Provides Koin with a PaymentCardFactory, which has no constructor dependencies.
 */
package com.draviria.android.payment.module

import com.draviria.android.payment.model.logic.PaymentCardFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [PaymentCardFactory] definition
 */
internal object PaymentCardFactoryDefinition : (Scope, DefinitionParameters) -> PaymentCardFactory {

    /**
     * Both the scope and the parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentCardFactory {
        // A fresh object is created per invocation, and any reuse is up to the Koin registration.
        return PaymentCardFactory()
    }
}
