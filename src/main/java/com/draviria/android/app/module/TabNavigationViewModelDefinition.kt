/*
 * Builds a TabNavigationViewModel for Koin by combining the caller's state with seven dependencies
 * resolved by type from the scope.
 */
package com.draviria.android.app.module

import com.draviria.android.tabnavigation.viewmodel.TabNavigationViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TabNavigationViewModelDefinition : (Scope, DefinitionParameters) -> TabNavigationViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        TabNavigationViewModel(
            state = params.component1(),
            notificationSystemDataSource = scope.get(),
            preferencesHelper = scope.get(),
            crashlytics = scope.get(),
            unitsHelper = scope.get(),
            loginEngine = scope.get(),
            notificationEngine = scope.get(),
            appEventTracker = scope.get()
        )
}
