package com.draviria.android.feature.onboarding.domain.usecase

import com.draviria.android.feature.tracking.event.model.common.Source

/**
 * Leaves the onboarding from any step: none of its steps shows again.
 */
internal class SkipOnboardingUseCase(
    private val completeOnboardingUseCase: CompleteOnboardingUseCase,
) {
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(source: Source) {
        completeOnboardingUseCase()
    }
}
