/*
 * Supplies the push notification remote-config features to the shared remote-config layer through
 * IRemoteConfigProvider, returning three fixed feature objects and keeping no state.
 */
package com.draviria.android.feature.pushnotification.impl.remoteconfig

import com.draviria.android.feature.pushnotification.api.remoteconfig.ExponeaPushNotificationsFeature
import com.draviria.android.feature.pushnotification.api.remoteconfig.PushNotificationsFeature
import com.draviria.android.feature.pushnotification.api.remoteconfig.TramPushNotificationsFeature
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

class RemoteConfigProvider : IRemoteConfigProvider {
    /**
     * A new list is built on each call, always with the same three entries in the same order.
     */
    override fun provideRemoteFeatures(): List<IRemoteFeature> {
        return listOf(
            PushNotificationsFeature,
            ExponeaPushNotificationsFeature,
            TramPushNotificationsFeature
        )
    }
}
