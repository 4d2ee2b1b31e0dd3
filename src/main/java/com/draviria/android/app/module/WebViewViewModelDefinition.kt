/*
 * Builds a WebViewViewModel for Koin by combining the caller's state with seven dependencies
 * resolved by type from the scope.
 */
package com.draviria.android.app.module

import com.draviria.android.webview.viewmodel.WebViewViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object WebViewViewModelDefinition : (Scope, DefinitionParameters) -> WebViewViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        WebViewViewModel(
            state = params.component1(),
            loginEngine = scope.get(),
            preferencesHelper = scope.get(),
            downloadHelper = scope.get(),
            localesHelper = scope.get(),
            networkHelper = scope.get(),
            resources = scope.get(),
            paymentResultEmitter = scope.get()
        )
}
