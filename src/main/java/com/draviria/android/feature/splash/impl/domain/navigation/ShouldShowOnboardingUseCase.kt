/*
 * Decides whether the onboarding flow must run before the requested screen. A pending
 * tracking-consent answer always forces it. Otherwise the onboarding mode decides whether login or
 * full onboarding is checked.
 */
package com.draviria.android.feature.splash.impl.domain.navigation

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.onboarding.domain.usecase.CheckRequiredOnboardingUseCase
import com.draviria.android.feature.privacy.api.domain.usecase.IIsUserTrackingConsentPendingUseCase
import kotlinx.coroutines.flow.first

class ShouldShowOnboardingUseCase(
    private val loginEngine: ILoginEngine,
    private val checkRequiredOnboardingUseCase: CheckRequiredOnboardingUseCase,
    private val isUserTrackingConsentPending: IIsUserTrackingConsentPendingUseCase
) {
    /**
     * check if onboarding should be shown
     */
    suspend operator fun invoke(
        onboarding: ActivityNavigable.OnboardingMode,
        hasEmptyBackStack: Boolean
    ): Boolean {
        // first() takes the consent flow's current value, suspending until one is emitted.
        val isConsentPending = isUserTrackingConsentPending().first()
        // Login state is checked only in LoginWhenNeeded mode, because && short-circuits for any
        // other mode.
        val shouldRegister = onboarding == ActivityNavigable.OnboardingMode.LoginWhenNeeded
                && loginEngine.isLoggedInAny().not()
        // Only FullWhenNeeded queries the onboarding check; every other mode counts as not
        // required.
        val requiredOnboarding = when (onboarding) {
            ActivityNavigable.OnboardingMode.FullWhenNeeded -> checkRequiredOnboardingUseCase()
            else -> false
        }
        // For example, with FullWhenNeeded, onboarding required and a non-empty back stack, the
        // result is false unless consent is pending.
        return isConsentPending || shouldRegister || (requiredOnboarding && hasEmptyBackStack)
    }
}
