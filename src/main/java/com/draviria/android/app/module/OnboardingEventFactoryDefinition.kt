package com.draviria.android.app.module

import com.draviria.android.onboarding.model.OnboardingEventFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @param scope koin scope
 * @param parameters parameters of definition
 * @return new instance of onboarding event factory
 * */
@Suppress("UNUSED_PARAMETER")
internal object OnboardingEventFactoryDefinition : (Scope, DefinitionParameters) -> OnboardingEventFactory {

    /**
     * Has no dependencies, and the onboarding event tracker definition asks the scope for this
     * factory.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingEventFactory {
        return OnboardingEventFactory()
    }

}
