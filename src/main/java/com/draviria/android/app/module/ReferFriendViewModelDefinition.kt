/*
 * Koin definition that builds a ReferFriendViewModel.
 */
package com.draviria.android.app.module

import com.draviria.android.referfriend.viewmodel.ReferFriendViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ReferFriendViewModelDefinition : Function2<Scope, DefinitionParameters, ReferFriendViewModel> {
    /**
     * The first injection parameter fills the first argument, and the remaining five are each
     * resolved from the scope by the type the constructor declares.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReferFriendViewModel =
        ReferFriendViewModel(
            parameters.component1(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
