/*
 * Builds a lazy root-scope lookup of PaymentMethodsEngine; the file opts in because it goes
 * through Koin's internal scopeRegistry.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.base

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.payment.engine.PaymentMethodsEngine
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [PaymentMethodsEngine] from the Koin root scope
 */
object PaymentMethodsEngineProvider {
    /**
     * The braces return a function. Qualifier and parameters pass through unchanged, and null
     * parameters means the definition receives none.
     */
    operator fun invoke(component: KoinComponent, qualifier: Qualifier?, parameters: (() -> DefinitionParameters)?) = {
        with(component) { getKoin().scopeRegistry.rootScope.get<PaymentMethodsEngine>(qualifier, parameters) }
    }
}
