/*
 * Koin factory function that returns a new AirlineTermsEngine on each call, with no lookups in the
 * scope and no use of the passed parameters.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.engine.AirlineTermsEngine
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * <p>[AirlineTermsEngine] creation factory</p>
 */
internal object AirlineTermsEngineFactory : (Scope, DefinitionParameters) -> AirlineTermsEngine {

    override fun invoke(scope: Scope, params: DefinitionParameters): AirlineTermsEngine = AirlineTermsEngine()
}
