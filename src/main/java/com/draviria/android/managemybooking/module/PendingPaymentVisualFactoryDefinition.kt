/*
 * Creates a PendingPaymentVisualFactory for Koin from three scope dependencies: resources, the
 * currency helper and crash reporting. The caller's definition parameters are not consulted.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.model.ui.factory.PendingPaymentVisualFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PendingPaymentVisualFactoryDefinition : (Scope, DefinitionParameters) -> PendingPaymentVisualFactory {

    override fun invoke(scope: Scope, params: DefinitionParameters): PendingPaymentVisualFactory {

        // If any of these three types is missing from the scope, Koin fails when this runs.
        return PendingPaymentVisualFactory(

                resources = scope.get(),
                currencyHelper = scope.get(),
                crashlytics = scope.get()
        )
    }
}
