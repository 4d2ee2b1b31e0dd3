/*
 * Produces a PaymentConfigFactory that receives a CardMaskFactory and an ICurrencyHelper from the
 * scope.
 */
package com.draviria.android.payment.module

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.payment.model.logic.CardMaskFactory
import com.draviria.android.payment.model.logic.PaymentConfigFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines [PaymentConfigFactory] to be injected instance provider.
 */
internal object PaymentConfigFactoryDefinition : Function2<Scope, DefinitionParameters, PaymentConfigFactory> {

    /**
     * Resolving CardMaskFactory here means a declaration for that type has to be loaded alongside
     * this one; the definition parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        PaymentConfigFactory(
            cardMaskFactory = scope.get<CardMaskFactory>(),
            currencyHelper = scope.get<ICurrencyHelper>()
        )
}
