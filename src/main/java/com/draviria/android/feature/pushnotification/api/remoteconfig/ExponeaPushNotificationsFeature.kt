/*
 * Declares the remote feature flag for Exponea push notifications: a display title, its remote
 * config key, and the string resource that names its preference key.
 */
package com.draviria.android.feature.pushnotification.api.remoteconfig

import com.draviria.android.feature.pushnotification.api.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

object ExponeaPushNotificationsFeature : IRemoteFeature {
    override val title: String = "Exponea push notifications"
    override val configId: String = "lts_exponea_push_notifications_enabled"
    override val preferencesId: Int = R.string.pref_key_feature_lts_exponea_push_notifications_enabled
}
