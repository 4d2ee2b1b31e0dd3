/*
 * Koin definition that builds a ProfileViewModel from a scope and the parameters given at
 * injection time.
 */
package com.draviria.android.app.module

import com.draviria.android.profile.viewmodel.ProfileViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileViewModelDefinition : Function2<Scope, DefinitionParameters, ProfileViewModel> {
    /**
     * Only the first argument comes from the injection parameters; the remaining eleven are each
     * resolved from the scope by their declared constructor types, so each must be registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileViewModel =
        ProfileViewModel(
            parameters.component1(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
