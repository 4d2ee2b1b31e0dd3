/*
 * Koin definition that builds a ReferFriendListContainerViewModel using only the first injection
 * parameter; the scope is never queried, so the value must be passed when the view model is
 * requested.
 */
package com.draviria.android.app.module

import com.draviria.android.referfriend.viewmodel.ReferFriendListContainerViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ReferFriendListContainerViewModelDefinition : Function2<Scope, DefinitionParameters, ReferFriendListContainerViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReferFriendListContainerViewModel =
        ReferFriendListContainerViewModel(
            parameters.component1()
        )
}
