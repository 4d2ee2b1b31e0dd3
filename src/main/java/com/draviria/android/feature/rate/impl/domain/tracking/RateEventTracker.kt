/*
 * Sends rate-me tracking events. The factory builds the shown and input events from the source and
 * the answer, while the app start trigger event is constructed directly, without arguments.
 */
package com.draviria.android.feature.rate.impl.domain.tracking

import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.mobile.events.account.npsfeedback.AppStartRatingDialogTriggeredEvent

class RateEventTracker(
    private val factory: RateEventFactory,
    private val eventSender: EventSender,
) {

    fun onPageShown(source: Source) = eventSender.sendEvent(factory.createRateMeShown(source))

    fun onPageInput(source: Source, isPositive: Boolean) =
        eventSender.sendEvent(factory.createRateMeInput(source, isPositive))

    fun onAppStartRatingDialogTriggered() = eventSender.sendEvent(AppStartRatingDialogTriggeredEvent())
}
