/*
 * Turns FAQ chat user actions into analytics events: each handler asks FaqChatEventFactory for the
 * matching event and passes it straight to EventSender, so a new event needs a factory method plus
 * a handler here.
 */
package com.draviria.android.feature.faqchat.impl.domain.tracking

import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.mobile.events.account.faqchat.DisplayedEvent

internal class FaqChatEventTracker(
    private val eventFactory: FaqChatEventFactory,
    private val eventSender: EventSender,
) {

    fun onDisplayed(source: DisplayedEvent.NavigationSource) {
        eventSender.sendEvent(eventFactory.createDisplayedEvent(source))
    }

    fun onClosed() {
        eventSender.sendEvent(eventFactory.createClosedEvent())
    }

    fun onTermsButtonClicked() {
        eventSender.sendEvent(eventFactory.createTermsButtonClickedEvent())
    }

    fun onSendButtonClicked() {
        eventSender.sendEvent(eventFactory.createSendButtonClickedEvent())
    }
}
