/*
 * Koin factory function that builds a PaymentErrorsEngine from one dependency resolved out of the
 * scope and ignores the definition parameters.
 */
package com.draviria.android.booking.module

import com.draviria.android.payment.engine.PaymentErrorsEngine
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * <p>[PaymentErrorsEngine] creation factory</p>
 */
internal object PaymentErrorsEngineFactory : (Scope, DefinitionParameters) -> PaymentErrorsEngine {

    override fun invoke(scope: Scope, params: DefinitionParameters): PaymentErrorsEngine = PaymentErrorsEngine(
            scope.get())
}
