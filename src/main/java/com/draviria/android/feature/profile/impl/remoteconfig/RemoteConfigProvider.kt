/*
 * Supplies this feature's entries to the shared remote-config layer: the feedback-item A/B test
 * and the imported saved-cards feature flag. Each call returns a new single-element list.
 */
package com.draviria.android.feature.profile.impl.remoteconfig

import com.draviria.android.feature.savedcards.api.remoteconfig.ProfileSavedCardsEnabled
import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

class RemoteConfigProvider : IRemoteConfigProvider {

    override fun provideAbTests(): List<AbTest<*>> = listOf(
        FeedbackItemAbTest
    )

    override fun provideRemoteFeatures(): List<IRemoteFeature> = listOf(
        ProfileSavedCardsEnabled
    )
}
