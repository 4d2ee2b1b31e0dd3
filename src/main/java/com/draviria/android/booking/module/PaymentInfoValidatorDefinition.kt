/*
 * Koin definition that assembles a PaymentInfoValidator from the cpfIdValidator and
 * paymentCardValidator resolved from the scope.
 */
package com.draviria.android.booking.module

import com.draviria.android.payment.model.validation.PaymentInfoValidator
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentInfoValidatorDefinition : (Scope, DefinitionParameters) -> PaymentInfoValidator {

    /**
     * Both validators must be defined in the scope for this call to succeed.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PaymentInfoValidator(
        cpfIdValidator = scope.get(),
        paymentCardValidator = scope.get()
    )
}
