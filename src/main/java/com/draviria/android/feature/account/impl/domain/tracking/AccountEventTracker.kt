/*
 * Turns account changes into tracking events: each handler gets an event from AccountEventFactory
 * or builds one itself, then passes it to EventSender. Only onLocationSet also calls
 * TrackingInvalidator, after its events are sent.
 */
package com.draviria.android.feature.account.impl.domain.tracking

import com.draviria.android.feature.account.api.domain.tracking.IAccountEventTracker
import com.draviria.android.feature.tracking.collector.domain.TrackingInvalidator
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.mobile.events.account.auth.SignedOutOnInvalidTokenEvent

class AccountEventTracker(
    private val factory: AccountEventFactory,
    private val eventSender: EventSender,
    private val trackingInvalidator: TrackingInvalidator
) : IAccountEventTracker {

    /**
     * Sends two events for one change, and the first one carries no source. Account tracking is
     * invalidated only after both events have been sent.
     */
    fun onLocationSet(source: Source, placeIds: List<String>, nearestPlaceId: String, countryId: String) {
        eventSender.sendEvent(factory.createHomeLocationSetEvent(placeIds, nearestPlaceId, countryId))
        eventSender.sendEvent(factory.createLocationSet(source, placeIds, nearestPlaceId, countryId))
        trackingInvalidator.invalidateAccount()
    }

    override fun onUnitsSet(source: Source, isMetric: Boolean) {
        eventSender.sendEvent(factory.createUnitsSet(source, isMetric))
    }

    /**
     * errorMessage defaults to null, so a sign-out can be reported without any message.
     */
    fun onInvalidTokenSignOut(errorMessage: String? = null) {
        eventSender.sendEvent(
            SignedOutOnInvalidTokenEvent(
                errorMessage = errorMessage
            )
        )
    }
}
