/*
 * Koin definition that builds a PreferencesViewModel from the first injection parameter alone;
 * nothing is resolved from the scope, so the caller must supply that value.
 */
package com.draviria.android.app.module

import com.draviria.android.preferences.viewmodel.PreferencesViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PreferencesViewModelDefinition : Function2<Scope, DefinitionParameters, PreferencesViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PreferencesViewModel =
        PreferencesViewModel(
            parameters.component1()
        )
}
