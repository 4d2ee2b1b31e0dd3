/*
 * Registers the remote feature that switches onboarding on or off. It pairs the remote config key
 * with a local preference key and a display title.
 */
package com.draviria.android.feature.onboarding.domain.remoteconfig

import com.draviria.android.feature.onboarding.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

object OnboardingFeature : IRemoteFeature {
    override val title = "Onboarding Enabled"
    override val configId = "is_onboarding_enabled"
    override val preferencesId = R.string.pref_key_is_onboarding_enabled
}
