/*
 * Builds an OnboardingFacade by resolving seven collaborators by type from the given Koin scope.
 * The definition parameters are ignored, so callers need not pass any.
 */
package com.draviria.android.app.module

import com.draviria.android.account.engine.AccountEngine
import com.draviria.android.account.model.AccountSynchronizationFacade
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.onboarding.model.OnboardingEventTracker
import com.draviria.android.onboarding.model.OnboardingFacade
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object OnboardingFacadeDefinition : (Scope, DefinitionParameters) -> OnboardingFacade {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingFacade {
        // Each scope.get throws if no definition for its type is reachable from this scope, so a
        // missing binding shows up only when the facade is actually requested.
        return OnboardingFacade (
                scope.get<AccountEngine>(),
                scope.get<ICurrencyHelper>(),
                scope.get<LoginEngine>(),
                scope.get<FeatureConfig>(),
                scope.get<PreferencesHelper>(),
                scope.get<AccountSynchronizationFacade>(),
                scope.get<OnboardingEventTracker>()
        )
    }
}
