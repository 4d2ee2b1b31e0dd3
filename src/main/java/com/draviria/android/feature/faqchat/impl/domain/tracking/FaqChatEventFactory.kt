/*
 * Builds the analytics event objects for the FAQ chat; each call constructs a new event, and only
 * the displayed event is given an argument, the navigation source it was opened from.
 */
package com.draviria.android.feature.faqchat.impl.domain.tracking

import com.draviria.mobile.events.account.faqchat.ClosedEvent
import com.draviria.mobile.events.account.faqchat.DisplayedEvent
import com.draviria.mobile.events.account.faqchat.SendButtonClickedEvent
import com.draviria.mobile.events.account.faqchat.TermsButtonClickedEvent

internal class FaqChatEventFactory {

    fun createDisplayedEvent(source: DisplayedEvent.NavigationSource) = DisplayedEvent(source)

    fun createClosedEvent() = ClosedEvent()

    fun createTermsButtonClickedEvent() = TermsButtonClickedEvent()

    fun createSendButtonClickedEvent() = SendButtonClickedEvent()
}
