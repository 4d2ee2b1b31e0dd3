/*
 * Koin factory function that returns a new TermsAndConditionsEngine on each call, with no scope
 * lookups and no use of the definition parameters.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.engine.TermsAndConditionsEngine
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * <p>[TermsAndConditionsEngine] creation factory</p>
 */
internal object TermsAndConditionsEngineFactory : (Scope, DefinitionParameters) -> TermsAndConditionsEngine {

    override fun invoke(scope: Scope, params: DefinitionParameters): TermsAndConditionsEngine = TermsAndConditionsEngine()
}
