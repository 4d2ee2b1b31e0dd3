/*
 * Gives Koin a TravelRestrictionsEventFactory built with its no-argument constructor. The search
 * event factory and travel results tracker definitions in this package both resolve it from the
 * scope.
 */
package com.draviria.android.search.module

import com.draviria.android.search.travelresults.restrictions.tracking.TravelRestrictionsEventFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TravelRestrictionsEventFactoryDefinition : Function2<Scope, DefinitionParameters, TravelRestrictionsEventFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): TravelRestrictionsEventFactory {
        return TravelRestrictionsEventFactory()
    }
}
