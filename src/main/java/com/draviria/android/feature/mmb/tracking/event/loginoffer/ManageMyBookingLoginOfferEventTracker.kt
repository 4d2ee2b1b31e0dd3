/*
 * Turns each login offer screen action into a tracking event. Each method asks the factory for the
 * matching model with the MANAGE_MY_BOOKING source and hands it to the event sender. Each call
 * sends exactly one event with no deduplication, so two onScreenDisplayed calls record two
 * displays.
 */
package com.draviria.android.feature.mmb.tracking.event.loginoffer

import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.sender.EventSender

internal class ManageMyBookingLoginOfferEventTracker(
    private val factory: ManageMyBookingLoginOfferEventFactory,
    private val eventSender: EventSender
) {
    fun onScreenDisplayed() {
        eventSender.sendEvent(
            factory.createManageMyBookingLoginOfferDisplayed(
                source = Source.MANAGE_MY_BOOKING
            )
        )
    }

    fun onSignInButtonPressed() {
        eventSender.sendEvent(
            factory.createManageMyBookingLoginOfferSignInButtonTapped(
                source = Source.MANAGE_MY_BOOKING
            )
        )
    }

    fun onSkipButtonPressed() {
        eventSender.sendEvent(
            factory.createManageMyBookingLoginOfferSkipButtonTapped(
                source = Source.MANAGE_MY_BOOKING
            )
        )
    }
}
