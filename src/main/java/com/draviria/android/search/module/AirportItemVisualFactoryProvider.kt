/*
 * Gives Koin a recipe for an AirportItemVisualFactory that takes its resources helper from the
 * scope.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.picker.viewmodel.AirportItemVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object AirportItemVisualFactoryProvider : Function2<Scope, DefinitionParameters, AirportItemVisualFactory> {
    /**
     * Creates a new factory on every call, and any definition parameters passed in are ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): AirportItemVisualFactory =
        AirportItemVisualFactory(scope.get<ResourcesHelper>())
}
