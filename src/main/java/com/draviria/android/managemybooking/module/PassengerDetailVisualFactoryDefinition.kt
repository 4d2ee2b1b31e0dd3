/*
 * Creates a PassengerDetailVisualFactory for Koin from the scope's resources and units helper. The
 * definition parameters are not read, so requests need not pass any.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.model.ui.factory.PassengerDetailVisualFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PassengerDetailVisualFactoryDefinition : (Scope, DefinitionParameters) -> PassengerDetailVisualFactory {

    override fun invoke(scope: Scope, params: DefinitionParameters): PassengerDetailVisualFactory {

        // Each scope.get() call looks up the type of the named constructor parameter it fills, so
        // only the types matter, not the order.
        return PassengerDetailVisualFactory(

                resources = scope.get(),
                unitsHelper = scope.get()
        )
    }
}
