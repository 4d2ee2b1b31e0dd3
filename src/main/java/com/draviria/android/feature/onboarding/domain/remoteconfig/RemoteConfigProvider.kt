/*
 * Gives the shared remote config layer this module's remote settings through
 * IRemoteConfigProvider: one remote feature and two A/B tests. Each call builds a new list of the
 * same singleton objects.
 */
package com.draviria.android.feature.onboarding.domain.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

class RemoteConfigProvider : IRemoteConfigProvider {

    override fun provideRemoteFeatures(): List<IRemoteFeature> = listOf(
        OnboardingFeature
    )

    override fun provideAbTests(): List<AbTest<*>> = listOf(
        OnboardingOmitPriceAlertsStepAbTest,
        OnboardingWelcomeCancelButtonAbTest
    )
}
