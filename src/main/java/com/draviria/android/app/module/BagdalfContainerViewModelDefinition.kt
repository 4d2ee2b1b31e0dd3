/*
 * Builds a BagdalfContainerViewModel for Koin from the caller's parameters alone, with no scope
 * lookups.
 */
package com.draviria.android.app.module

import com.draviria.android.bagdalf.viewmodel.BagdalfContainerViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BagdalfContainerViewModelDefinition : (Scope, DefinitionParameters) -> BagdalfContainerViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        BagdalfContainerViewModel(
            state = params.component1(),
        )
}
