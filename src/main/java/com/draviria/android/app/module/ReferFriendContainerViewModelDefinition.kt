/*
 * Koin definition that builds a ReferFriendContainerViewModel solely from the first injection
 * parameter; the scope is not consulted, so callers must pass that value when injecting.
 */
package com.draviria.android.app.module

import com.draviria.android.referfriend.viewmodel.ReferFriendContainerViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ReferFriendContainerViewModelDefinition : Function2<Scope, DefinitionParameters, ReferFriendContainerViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReferFriendContainerViewModel =
        ReferFriendContainerViewModel(
            parameters.component1()
        )
}
