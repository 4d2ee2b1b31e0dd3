/*
 * Fetches PaymentMethodsEngine from Koin's root scope whenever invoked, letting callers hold a ()
 * -> PaymentMethodsEngine instead of the engine itself.
 */
@file:OptIn(KoinInternalApi::class)

package com.evtevia.skypicker.viewmodel.insurance

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.payment.engine.PaymentMethodsEngine
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PaymentMethodsEngineInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<PaymentMethodsEngine> {

    override fun invoke(): PaymentMethodsEngine {

        val koin = component.getKoin()
        // Reaching scopeRegistry needs the opt-in above; a null qualifier means the unnamed
        // binding, and an absent binding makes Koin throw.
        return koin.scopeRegistry.rootScope.get(
            PaymentMethodsEngine::class,
            qualifier,
            parameters
        )
    }
}
