/*
 * Assembles a FeatureCalendarPriceEngine from three dependencies resolved in the scope: the
 * feature configuration and the umbrella and travel calendar price engines. The object has the
 * same shape as a Koin definition lambda and ignores its parameters.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.search.calendar.engine.FeatureCalendarPriceEngine
import com.draviria.android.search.calendar.engine.TravelCalendarPriceEngine
import com.draviria.android.search.calendar.engine.UmbrellaCalendarPriceEngine

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/***************************************
 * Factory method for the FeatureCalendarPriceEngine.
 */

internal object FeatureCalendarPriceEngineFactory : (Scope, DefinitionParameters) -> FeatureCalendarPriceEngine {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FeatureCalendarPriceEngine {
        // The arguments are positional, so their order must match the constructor's. If any type
        // has no definition in the scope, Koin's get throws.
        return FeatureCalendarPriceEngine(
            scope.get<FeatureConfig>(),
            scope.get<UmbrellaCalendarPriceEngine>(),
            scope.get<TravelCalendarPriceEngine>()
        )
    }
}
