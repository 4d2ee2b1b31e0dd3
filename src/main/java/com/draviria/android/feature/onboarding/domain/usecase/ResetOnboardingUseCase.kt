/*
 * Clears the stored list of finished screens and allows the onboarding again, so the next
 * ResolveStepsUseCase run no longer skips any screen as finished before.
 */
package com.draviria.android.feature.onboarding.domain.usecase

import com.draviria.android.feature.onboarding.storage.OnboardingPreferences
import com.draviria.android.feature.privacy.api.domain.repository.IPrivacyRepository

/**
 * Makes the onboarding show again from its start.
 */
internal class ResetOnboardingUseCase(
    private val onboardingPreferences: OnboardingPreferences,
    @Suppress("unused") private val privacyRepository: IPrivacyRepository,
) {
    suspend operator fun invoke() {
        onboardingPreferences.onboardingFinishedScreens = emptyList()
        onboardingPreferences.canShowOnboarding = true
    }
}
