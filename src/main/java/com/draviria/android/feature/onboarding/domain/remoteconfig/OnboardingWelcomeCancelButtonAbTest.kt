/*
 * Defines an on/off A/B test, read under its remote key, that shows a cancel button on the Welcome
 * onboarding step.
 */
package com.draviria.android.feature.onboarding.domain.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.OnOffAbTest

object OnboardingWelcomeCancelButtonAbTest :
    OnOffAbTest("ab_newOnboardingWelcomeStepShowCancelButton") {
    override val title: String = "Show cancel button in Onboarding Welcome step"
}
