/*
 * Registers this module's remote feature flags with the remote config layer. The returned list
 * holds exactly one entry, ProfileSavedCardsEnabled.
 */
package com.draviria.android.feature.savedcards.impl.remoteconfig

import com.draviria.android.feature.savedcards.api.remoteconfig.ProfileSavedCardsEnabled
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

class RemoteConfigProvider : IRemoteConfigProvider {

    override fun provideRemoteFeatures(): List<IRemoteFeature> {
        return listOf(
            ProfileSavedCardsEnabled,
        )
    }
}
