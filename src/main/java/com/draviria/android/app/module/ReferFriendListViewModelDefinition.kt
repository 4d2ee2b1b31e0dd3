/*
 * Koin definition that builds a ReferFriendListViewModel.
 */
package com.draviria.android.app.module

import com.draviria.android.referfriend.viewmodel.ReferFriendListViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ReferFriendListViewModelDefinition : Function2<Scope, DefinitionParameters, ReferFriendListViewModel> {
    /**
     * The first injection parameter becomes the first argument, and the other four are resolved
     * from the scope by their declared constructor types.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReferFriendListViewModel =
        ReferFriendListViewModel(
            parameters.component1(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
