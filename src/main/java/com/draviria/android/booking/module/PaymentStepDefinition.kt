/*
 * Creates a payment step for Koin by resolving all five collaborators from the scope by type;
 * definition parameters are ignored, so each collaborator must already be registered there.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.logic.steps.PaymentStep
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentStepDefinition : (Scope, DefinitionParameters) -> PaymentStep {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentStep {
        return PaymentStep(
            paymentInfoValidator = scope.get(),
            paymentMethodsEngine = scope.get(),
            bookingEventTracker = scope.get(),
            paymentBillingDetailsEngine = scope.get(),
            paymentCardEngine = scope.get(),
        )
    }
}
