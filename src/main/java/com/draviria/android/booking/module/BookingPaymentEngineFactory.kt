/*
 * Koin factory function that builds a BookingPaymentEngine from two dependencies resolved out of
 * the given scope and ignores the definition parameters.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.engine.BookingPaymentEngine
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * <p>[BookingPaymentEngine] creation factory</p>
 */
internal object BookingPaymentEngineFactory : (Scope, DefinitionParameters) -> BookingPaymentEngine {

    /**
     * Each scope.get() infers its type from the constructor parameter in that position, so
     * reordering those parameters changes which binding each lookup resolves.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): BookingPaymentEngine = BookingPaymentEngine(
        scope.get(),
        scope.get()
    )
}
