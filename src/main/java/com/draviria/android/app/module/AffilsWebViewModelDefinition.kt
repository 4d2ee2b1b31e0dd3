/*
 * Koin definition that builds an AffilsWebViewModel from a scope and the parameters given at
 * injection time.
 */
package com.draviria.android.app.module

import com.draviria.android.webview_affils.viewmodel.AffilsWebViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object AffilsWebViewModelDefinition : Function2<Scope, DefinitionParameters, AffilsWebViewModel> {
    /**
     * The first injection parameter fills the first argument, and the other seven are resolved
     * from the scope by their declared constructor types.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AffilsWebViewModel =
        AffilsWebViewModel(
            parameters.component1(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
