/*
 * Reports this feature's A/B tests through the shared remote config interface.
 */
package com.draviria.android.feature.notification.banner.impl.remoteconfig

import com.draviria.android.feature.notification.banner.api.remoteconfig.NotificationBannerAbTest
import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider

internal class RemoteConfigProvider : IRemoteConfigProvider {

    override fun provideAbTests(): List<AbTest<*>> {
        // Builds a new one-element list on each call, holding the NotificationBannerAbTest object.
        return listOf(NotificationBannerAbTest)
    }
}
