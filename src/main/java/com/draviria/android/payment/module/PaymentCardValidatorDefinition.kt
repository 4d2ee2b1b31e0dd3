package com.draviria.android.payment.module

import com.draviria.android.booking.model.logic.BookingValidator
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.payment.model.validation.PaymentCardValidator
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines [PaymentCardValidator] to be injected instance provider.
 */
internal object PaymentCardValidatorDefinition : Function2<Scope, DefinitionParameters, PaymentCardValidator> {

    /**
     * BookingValidator and ICurrencyHelper are not declared in paymentModule. A module declaring
     * them must be loaded as well, or resolution throws.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        PaymentCardValidator(
            currencyHelper = scope.get<ICurrencyHelper>(),
            bookingValidator = scope.get<BookingValidator>()
        )
}
