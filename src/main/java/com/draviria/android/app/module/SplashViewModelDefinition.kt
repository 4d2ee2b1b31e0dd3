/*
 * Builds a SplashViewModel for Koin from two caller-supplied values and a set of dependencies
 * resolved by type from the scope. The caller's intent is passed on to the navigation use case's
 * definition, so that dependency is built per call rather than looked up plainly.
 */
package com.draviria.android.app.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.initialization.viewmodel.SplashViewModel
import android.content.Intent
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

internal object SplashViewModelDefinition : (Scope, DefinitionParameters) -> SplashViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): SplashViewModel {
        // Parameters are read by position, so the caller must pass the SavedStateHandle first and
        // the Intent second. A swapped order fails with a ClassCastException when the value is
        // assigned.
        val handle: SavedStateHandle = params.component1()
        val intent: Intent = params.component2()
        // Every dependency except the navigation use case is resolved by type with no parameters,
        // and any missing binding throws here.
        return SplashViewModel(
            handle = handle,
            searchBannerRepository = scope.get(),
            initEngine = scope.get(),
            crashlytics = scope.get(),
            featureConfig = scope.get(),
            onboardingFacade = scope.get(),
            deviceHelper = scope.get(),
            networkHelper = scope.get(),
            preferencesHelper = scope.get(),
            // the launch intent decides the default navigation target
            navigationUseCase = scope.get(parameters = { parametersOf(intent) }),
            forceUpdateResultObserver = scope.get(),
            onboardingResultObserver = scope.get(),
            eventTracker = scope.get(),
            dispatchers = scope.get()
        )
    }
}
