/*
 * Marks the whole onboarding as done in the background. On appScope it resolves steps with the
 * visibility limit applied and adds each visible step's loggingName to the finished screens. Then
 * it clears canShowOnboarding, which makes CheckRequiredOnboardingUseCase return false.
 */
package com.draviria.android.feature.onboarding.domain.usecase

import com.draviria.android.feature.onboarding.storage.OnboardingPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CompleteOnboardingUseCase(
    private val appScope: CoroutineScope,
    private val resolveStepsUseCase: ResolveStepsUseCase,
    private val onboardingPreferences: OnboardingPreferences
) {
    operator fun invoke() {
        // invoke returns before this coroutine runs, so callers cannot rely on the preferences
        // being updated yet.
        appScope.launch {
            val evaluation = resolveStepsUseCase(ignoreVisibilityLimit = false)
            evaluation.visible.forEach { step ->
                onboardingPreferences.onboardingFinishedScreens += step.loggingName
            }
            onboardingPreferences.canShowOnboarding = false
        }
    }
}
