/*
 * Registers this module's remote config entries with the shared remote config system: one feature
 * flag and one A/B test, each returned in a new list on every call.
 */
package com.draviria.android.feature.referfriend.api.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

class RemoteConfigProvider : IRemoteConfigProvider {

    override fun provideRemoteFeatures(): List<IRemoteFeature> = listOf(
        ReferFriendFeature,
    )

    override fun provideAbTests(): List<AbTest<*>> = listOf(
        ReferFriendInWebViewAbTest,
    )
}
