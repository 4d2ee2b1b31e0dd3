/*
 * On/off remote-config A/B test for push notification settings, which only overrides the display
 * title.
 */
package com.draviria.android.feature.notification.settings.api.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.OnOffAbTest

object PushNotificationSettingsAbTest : OnOffAbTest(
    firebaseKey = "ab_pushNotificationsManagement",
) {
    override val title = "Push notification settings"
}
