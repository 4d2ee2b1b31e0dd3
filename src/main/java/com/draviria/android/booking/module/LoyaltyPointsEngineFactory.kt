/*
 * Koin factory function that assembles a LoyaltyPointsEngine from eight dependencies resolved out
 * of the scope, ignoring the definition parameters.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.engine.LoyaltyPointsEngine
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * <p>[LoyaltyPointsEngine] creation factory</p>
 */
internal object LoyaltyPointsEngineFactory : (Scope, DefinitionParameters) -> LoyaltyPointsEngine {

    /**
     * All eight lookups run when the engine is created, so a missing binding for any one of them
     * makes Koin fail for the whole definition; named arguments keep each lookup tied to its
     * parameter.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): LoyaltyPointsEngine = LoyaltyPointsEngine(
            loyaltyRequestFactory = scope.get(),
            loyaltyPointsFactory = scope.get(),
            ancillariesEngine = scope.get(),
            bookingAncillariesEngine = scope.get(),
            loginEngine = scope.get(),
            featureConfig = scope.get(),
            paymentMethodsEngine = scope.get(),
            loyaltyWalletEngine = scope.get()
    )
}
