/*
 * Constructs an MmbLuggageVisualFactory from the ResourcesHelper and UnitsHelper resolved in the
 * Koin scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.model.factory.MmbLuggageVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object MmbLuggageVisualFactoryDefinition : Function2<Scope, DefinitionParameters, MmbLuggageVisualFactory> {
    /**
     * PassengerSummaryVisualFactoryDefinition looks this type up from the scope, so removing or
     * retyping this binding breaks that lookup.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): MmbLuggageVisualFactory = MmbLuggageVisualFactory(scope.get<ResourcesHelper>(), scope.get<UnitsHelper>())
}
