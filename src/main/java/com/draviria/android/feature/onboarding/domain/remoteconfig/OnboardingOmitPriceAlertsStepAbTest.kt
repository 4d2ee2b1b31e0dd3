/*
 * Defines an on/off A/B test, read under its remote key, that removes the Price Alerts onboarding
 * step.
 */
package com.draviria.android.feature.onboarding.domain.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.OnOffAbTest

object OnboardingOmitPriceAlertsStepAbTest :
    OnOffAbTest("ab_onboardingOmitPriceAlertsStep") {
    override val title: String = "Disable onboarding Price Alerts step"
}
