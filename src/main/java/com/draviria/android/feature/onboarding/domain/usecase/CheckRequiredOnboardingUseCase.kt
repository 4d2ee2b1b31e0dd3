/*
 * Decides whether onboarding should be shown. It returns false at once when the stored flag
 * forbids it. Otherwise it returns true only when step resolution, with the visibility limit
 * applied, leaves at least one visible step and the remote onboarding feature is enabled.
 */
package com.draviria.android.feature.onboarding.domain.usecase

import com.draviria.android.feature.onboarding.domain.remoteconfig.OnboardingFeature
import com.draviria.android.feature.onboarding.storage.OnboardingPreferences
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig

class CheckRequiredOnboardingUseCase(
    private val featureConfig: FeatureConfig,
    private val resolveStepsUseCase: ResolveStepsUseCase,
    private val onboardingPreferences: OnboardingPreferences
) {

    suspend operator fun invoke(): Boolean {
        if (!onboardingPreferences.canShowOnboarding) {
            return false
        }

        // Steps are resolved before the feature flag is read, so this runs even when the feature
        // is off.
        val stepsResolveEvaluation = resolveStepsUseCase(ignoreVisibilityLimit = false)

        return stepsResolveEvaluation.visible.isNotEmpty() &&
            featureConfig.isEnabled(OnboardingFeature)
    }
}
