/*
 * Koin definition that resolves an event helper and an onboarding event factory from the scope and
 * wraps them in a new OnboardingEventTracker, ignoring definition parameters.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.onboarding.model.OnboardingEventFactory
import com.draviria.android.onboarding.model.OnboardingEventTracker

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @param scope koin scope
 * @param parameters parameters of definition
 * @return new instance of onboarding event tracker
 * */
@Suppress("UNUSED_PARAMETER")
internal object OnboardingEventTrackerDefinition : (Scope, DefinitionParameters) -> OnboardingEventTracker {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingEventTracker {
        val baseEventHelper: BaseEventHelper = scope.get()
        val factory: OnboardingEventFactory = scope.get()

        // Unlike the profile and push trackers, this constructor takes the helper first and the
        // factory second.
        return OnboardingEventTracker(baseEventHelper, factory)
    }

}
