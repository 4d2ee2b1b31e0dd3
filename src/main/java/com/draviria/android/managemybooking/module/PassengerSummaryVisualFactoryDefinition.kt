/*
 * Builds a PassengerSummaryVisualFactory from resources, units and an MmbLuggageVisualFactory, all
 * resolved from the requesting Koin scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.model.factory.MmbLuggageVisualFactory
import com.draviria.android.managemybooking.model.ui.factory.PassengerSummaryVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PassengerSummaryVisualFactoryDefinition : Function2<Scope, DefinitionParameters, PassengerSummaryVisualFactory> {
    /**
     * The luggage factory comes from the scope rather than being constructed here, so it relies on
     * MmbLuggageVisualFactoryDefinition or another binding of that type being registered.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PassengerSummaryVisualFactory = PassengerSummaryVisualFactory(scope.get<ResourcesHelper>(), scope.get<UnitsHelper>(), scope.get<MmbLuggageVisualFactory>())
}
