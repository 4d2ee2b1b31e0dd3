/*
 * Declares the general push notifications remote feature flag: a display title, its remote config
 * key, and the string resource naming its preference key.
 */
package com.draviria.android.feature.pushnotification.api.remoteconfig

import com.draviria.android.feature.pushnotification.api.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

object PushNotificationsFeature : IRemoteFeature {
    override val title: String = "Push notifications"
    override val configId: String = "lts_push_notifications_enabled"
    override val preferencesId: Int = R.string.pref_key_feature_lts_push_notifications_enabled
}
