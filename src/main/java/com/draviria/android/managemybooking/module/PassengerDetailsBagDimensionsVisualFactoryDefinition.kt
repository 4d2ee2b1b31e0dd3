/*
 * Supplies a PassengerDetailsBagDimensionsVisualFactory whose sole dependency is the UnitsHelper
 * resolved from the Koin scope; runtime parameters are ignored, and a missing UnitsHelper binding
 * makes the resolution throw instead of returning a factory.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.model.ui.factory.PassengerDetailsBagDimensionsVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PassengerDetailsBagDimensionsVisualFactoryDefinition : Function2<Scope, DefinitionParameters, PassengerDetailsBagDimensionsVisualFactory> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PassengerDetailsBagDimensionsVisualFactory = PassengerDetailsBagDimensionsVisualFactory(scope.get<UnitsHelper>())
}
