/*
 * Turns bags measuring moments into analytics events sent through EventSender: the screen shown,
 * restart tapped, measurement succeeded and screen left. Each call builds a new event with no
 * arguments, so the caller decides when and how often each event is sent.
 */
package com.draviria.android.feature.bagsmeasuring.impl.domain.tracking

import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.mobile.events.account.bagmeasuring.DisplayedEvent
import com.draviria.mobile.events.account.bagmeasuring.LeftEvent
import com.draviria.mobile.events.account.bagmeasuring.MeasuringSuccessfulEvent
import com.draviria.mobile.events.account.bagmeasuring.RestartClickedEvent

internal class BagsMeasuringEventTracker(
    private val eventSender: EventSender,
) {

    fun onDisplayed() = eventSender.sendEvent(DisplayedEvent())

    fun onRestartClicked() = eventSender.sendEvent(RestartClickedEvent())

    fun onMeasuringSuccessful() = eventSender.sendEvent(MeasuringSuccessfulEvent())

    fun onLeft() = eventSender.sendEvent(LeftEvent())
}
