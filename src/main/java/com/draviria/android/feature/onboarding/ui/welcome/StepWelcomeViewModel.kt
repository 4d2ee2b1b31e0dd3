package com.draviria.android.feature.onboarding.ui.welcome

import com.draviria.android.feature.onboarding.domain.remoteconfig.OnboardingWelcomeCancelButtonAbTest
import com.draviria.android.feature.onboarding.domain.tracking.OnboardingEventTracker
import com.draviria.android.feature.onboarding.domain.usecase.SkipOnboardingUseCase
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.utils.PersistentData

internal class StepWelcomeViewModel(
    abTestConfig: AbTestConfig,
    private val arguments: Arguments,
    private val skipOnboardingUseCase: SkipOnboardingUseCase,
    private val eventTracker: OnboardingEventTracker,
) : ComposeViewModel() {

    /**
     * Read once at construction, so this instance keeps one variant for its lifetime.
     */
    val showCancelButton = abTestConfig
        .getVariant(OnboardingWelcomeCancelButtonAbTest)
        .isEnabled

    fun onDisplay() {
        eventTracker.onWelcomeScreenDisplayed()
    }

    fun onContinueButtonClick() {
        eventTracker.onWelcomeScreenContinueButtonClick()
    }

    /**
     * Tracks the cancel event first, then runs the same skip path as the skip button.
     */
    fun onCancelButtonClick() {
        eventTracker.onWelcomeScreenCancelButtonClick()
        onSkipOnboardingClick()
    }

    fun onSkipOnboardingClick() {
        skipOnboardingUseCase(arguments.source)
    }

    /**
     * Back skips onboarding like the skip button, but records no tracking event.
     */
    fun onBack() {
        skipOnboardingUseCase(arguments.source)
    }

    internal class Arguments(
        val source: Source,
    ) : PersistentData
}
