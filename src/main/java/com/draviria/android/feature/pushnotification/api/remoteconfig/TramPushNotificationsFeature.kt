/*
 * Declares the remote feature flag for tram push notifications: a display title, its remote config
 * key, and the string resource naming its preference key.
 */
package com.draviria.android.feature.pushnotification.api.remoteconfig

import com.draviria.android.feature.pushnotification.api.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

object TramPushNotificationsFeature : IRemoteFeature {
    override val title: String = "Tram push notifications"
    override val configId: String = "lts_tram_push_notifications_enabled"
    override val preferencesId: Int = R.string.pref_key_feature_lts_tram_push_notifications_enabled
}
