/*
 * Builds a PaymentCardEngine from the card factory, the payment config engine and the card
 * tokenization engine, all resolved by type from the calling scope.
 */
package com.draviria.android.payment.module

import com.draviria.android.payment.engine.PaymentCardEngine
import com.draviria.android.payment.engine.PaymentCardTokenizationEngine
import com.draviria.android.payment.engine.PaymentConfigEngine
import com.draviria.android.payment.model.logic.PaymentCardFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines [PaymentCardEngine] to be injected instance provider.
 */
internal object PaymentCardEngineDefinition : Function2<Scope, DefinitionParameters, PaymentCardEngine> {

    /**
     * The parameters are not read, so callers need to pass none, but each of the three
     * dependencies must already be declared in a loaded module.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        PaymentCardEngine(
            paymentCardFactory = scope.get<PaymentCardFactory>(),
            paymentConfigEngine = scope.get<PaymentConfigEngine>(),
            paymentCardTokenizationEngine = scope.get<PaymentCardTokenizationEngine>()
        )
}
