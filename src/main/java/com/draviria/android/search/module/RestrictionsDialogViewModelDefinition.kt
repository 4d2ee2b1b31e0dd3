/*
 * Koin definition that builds a RestrictionsDialogViewModel from caller-supplied state plus a
 * restrictions visual factory resolved from the scope.
 */
package com.draviria.android.search.module

import com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsDialogViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object RestrictionsDialogViewModelDefinition : Function2<Scope, DefinitionParameters, RestrictionsDialogViewModel> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = RestrictionsDialogViewModel(
        state = parametersHolder.component1(),
        restrictionsVisualFactory = scope.get()
    )
}
