/*
 * Builds a SeatingVisualFactory from the ResourcesHelper and ICurrencyHelper resolved in the Koin
 * scope, ignoring the caller's parameters.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.ancillaries.model.ui.booking.factory.SeatingVisualFactory
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SeatingVisualFactoryDefinition : Function2<Scope, DefinitionParameters, SeatingVisualFactory> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SeatingVisualFactory {
        // Both lookups are by type with no qualifier, so whichever definition the scope holds for
        // each type is what the factory receives.
        return SeatingVisualFactory(
            scope.get<ResourcesHelper>(),
            scope.get<ICurrencyHelper>()
        )
    }
}
