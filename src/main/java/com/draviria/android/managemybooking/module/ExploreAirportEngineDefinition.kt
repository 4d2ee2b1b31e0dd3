/*
 * Supplies a fresh ExploreAirportEngine on every invocation; it takes no dependencies, so neither
 * the scope nor the parameters are read.
 */
package com.draviria.android.managemybooking.module

import com.evtevia.skypicker.engine.ExploreAirportEngine

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ExploreAirportEngineDefinition : (Scope, DefinitionParameters) -> ExploreAirportEngine {

    override fun invoke(scope: Scope, it: DefinitionParameters) = ExploreAirportEngine()
}
