/*
 * Walks the screens from getOnboardingScreens once, keeping their order in visible, and puts each
 * screen into exactly one bucket. It checks the price alerts test first, then the record of
 * finished screens, then whether the step still needs input.
 */
package com.draviria.android.feature.onboarding.domain.usecase

import com.draviria.android.feature.onboarding.domain.Screen
import com.draviria.android.feature.onboarding.domain.StepsEvaluation
import com.draviria.android.feature.onboarding.domain.getOnboardingScreens
import com.draviria.android.feature.onboarding.domain.remoteconfig.OnboardingOmitPriceAlertsStepAbTest
import com.draviria.android.feature.onboarding.storage.OnboardingPreferences
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig

/**
 * Sorts the onboarding screens into visible, alreadyFilled (no longer needed) and skipped
 * (finished before, or left out by the price alerts test). With [ignoreVisibilityLimit] the
 * screens finished before stay visible.
 */
class ResolveStepsUseCase(
    private val abTestConfig: AbTestConfig,
    private val onboardingPreferences: OnboardingPreferences,
    private val isScreenNeededUseCase: IsScreenNeededUseCase
) {

    suspend operator fun invoke(ignoreVisibilityLimit: Boolean): StepsEvaluation {
        val finishedScreens = onboardingPreferences.onboardingFinishedScreens
        val omitPriceAlerts = abTestConfig.getVariant(OnboardingOmitPriceAlertsStepAbTest).isEnabled
        val visible = mutableListOf<Screen>()
        val alreadyFilled = mutableSetOf<Screen>()
        val skipped = mutableSetOf<Screen>()
        // The branch order matters: a screen caught by the first two branches never reaches
        // isScreenNeededUseCase, so that use case is not asked about it. For example, PriceAlerts
        // with the test on lands in skipped even if it was also finished before. With
        // ignoreVisibilityLimit true, a Login step finished before, with the user logged in, lands
        // in alreadyFilled.
        getOnboardingScreens().forEach { screen ->
            when {
                screen == Screen.PriceAlerts && omitPriceAlerts -> skipped += screen
                !ignoreVisibilityLimit && screen.loggingName in finishedScreens -> skipped += screen
                !isScreenNeededUseCase(screen) -> alreadyFilled += screen
                else -> visible += screen
            }
        }
        return StepsEvaluation(visible = visible, alreadyFilled = alreadyFilled, skipped = skipped)
    }
}
