/*
 * Sends one preferences-changed event per call: the factory builds it from the given consent, and
 * the event sender dispatches it with no filtering or deduplication.
 */
package com.draviria.android.feature.privacy.impl.domain.tracking

import com.draviria.android.feature.privacy.api.domain.model.UserTrackingConsent
import com.draviria.android.feature.tracking.sender.EventSender

internal class PrivacyEventTracker(
    private val eventFactory: PrivacyEventFactory,
    private val eventSender: EventSender,
) {

    fun onUserPreferencesChanged(consent: UserTrackingConsent) {
        eventSender.sendEvent(eventFactory.createUserPreferencesChanged(consent))
    }
}
