/*
 * Koin definition that builds a BookingAncillariesEngine from the scope's AncillariesEngine and
 * FeatureConfig, passed in that order. Definition parameters are ignored, so each resolution
 * depends only on what the scope already holds.
 */
package com.draviria.android.booking.module

import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.core.helper.FeatureConfig
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BookingAncillariesEngineDefinition : (Scope, DefinitionParameters) -> BookingAncillariesEngine {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BookingAncillariesEngine {
        return BookingAncillariesEngine(
            scope.get<AncillariesEngine>(),
            scope.get<FeatureConfig>()
        )
    }
}
