/*
 * Turns a tracking consent into the preferences-changed analytics event. The event is always
 * tagged with the tracking screen and carries the performance flag, then the marketing flag.
 */
package com.draviria.android.feature.privacy.impl.domain.tracking

import com.draviria.android.feature.privacy.api.domain.model.UserTrackingConsent
import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.account.tracking.UserPreferencesChangedEvent

internal class PrivacyEventFactory {

    fun createUserPreferencesChanged(consent: UserTrackingConsent) = UserPreferencesChangedEvent(
        Screen.Tracking,
        consent.performanceAndAnalytics,
        consent.marketingAndAdvertisement,
    )
}
