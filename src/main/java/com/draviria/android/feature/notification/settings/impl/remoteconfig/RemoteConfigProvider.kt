/*
 * Lists this feature's A/B tests for the remote-config system.
 */
package com.draviria.android.feature.notification.settings.impl.remoteconfig

import com.draviria.android.feature.notification.settings.api.remoteconfig.NotificationManagementVisualAbTest
import com.draviria.android.feature.notification.settings.api.remoteconfig.PushNotificationSettingsAbTest
import com.draviria.android.shared.remoteconfig.domain.AbTest
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider

internal class RemoteConfigProvider : IRemoteConfigProvider {

    /**
     * Covers both tests the feature reads: the deep-link parser's push settings test and the
     * settings screen's banner test. A new test belongs in this list too.
     */
    override fun provideAbTests(): List<AbTest<*>> = listOf(
        PushNotificationSettingsAbTest,
        NotificationManagementVisualAbTest,
    )
}
