/*
 * Sends price-alert analytics by asking PriceAlertEventFactory for a new event and passing it
 * straight to EventSender. No state is kept between calls, so the methods can be called in any
 * order and any number of times, and each call sends exactly one event.
 */
package com.draviria.android.feature.search.pricealert.impl.domain.tracking

import com.draviria.android.feature.tracking.sender.EventSender

class PriceAlertEventTracker(
    private val eventSender: EventSender,
    private val priceAlertEventFactory: PriceAlertEventFactory
) {
    fun onPriceAlertShareStarted() {
        eventSender.sendEvent(priceAlertEventFactory.createAppShareTapOnShareButton())
    }

    fun trackPriceAlertListDisplayed() {
        eventSender.sendEvent(priceAlertEventFactory.createPriceAlertListDisplayed())
    }

    fun trackPriceAlertDetailDisplayed() {
        eventSender.sendEvent(priceAlertEventFactory.createPriceAlertDetailDisplayed())
    }

    fun trackPriceAlertDeleteButtonClicked() {
        eventSender.sendEvent(priceAlertEventFactory.createPriceAlertDeleteButtonClicked())
    }

    fun trackPriceAlertDeleted() {
        eventSender.sendEvent(priceAlertEventFactory.createPriceAlertDeleted())

    }
}
