/*
 * Routes message UI and push callbacks to MessagesEventFactory and sends the resulting events
 * through EventSender. Most inbox callbacks send two events in a fixed order: the messageshistory
 * event first, then the MessagesHistory tracking model. Push redirection always sends an
 * app-opened event, followed by a clicked-push event when the message is an ExponeaMessage.
 */
package com.draviria.android.feature.messages.impl.domain.tracking

import com.draviria.android.feature.messages.api.domain.model.ExponeaMessage
import com.draviria.android.feature.messages.api.domain.model.InboxPage
import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.messages.api.domain.model.TramMessage
import com.draviria.android.feature.tracking.sender.EventSender

class MessagesEventTracker(
    private val factory: MessagesEventFactory,
    private val eventSender: EventSender,
) {

    /**
     * The app-opened event is sent for every message type. The clicked-push event is sent only for
     * ExponeaMessage, because createClickedPush needs its urlParams, attributes and action lists.
     */
    fun onActionRedirection(message: Message, action: Message.Action) {
        onAppOpenedFromPushNotification(message, action)
        if (message is ExponeaMessage) {
            onClickedPush(message, action)
        }
    }

    private fun onAppOpenedFromPushNotification(message: Message, action: Message.Action) {
        eventSender.sendEvent(event = factory.createAppOpenedFromPushNotification(message, action))
    }

    /**
     * This is the only method here that calls flushEvents, directly after sending the delivery
     * event.
     */
    fun onDeliveredPush(message: ExponeaMessage) {
        eventSender.sendEvent(factory.createDeliveredPush(message))
        eventSender.flushEvents()
    }

    private fun onClickedPush(message: ExponeaMessage, action: Message.Action) {
        eventSender.sendEvent(event = factory.createClickedPush(message, action))
    }

    fun onInboxPageSelected(page: InboxPage) {
        eventSender.sendEvent(factory.createSectionOpenedEvent(page))
        eventSender.sendEvent(event = factory.createMessagesHistorySectionOpen(page))
    }

    /**
     * Non-Tram messages are ignored without sending anything, because both builders read
     * TramMessage fields such as category, type and bookingId.
     */
    fun onActionClicked(message: Message, action: Message.Action) {
        if (message !is TramMessage) return
        eventSender.sendEvent(event = factory.createMessageClickedEvent(message, action))
        eventSender.sendEvent(event = factory.createMessagesHistoryMessageClick(message, action))
    }

    fun onDetailOpened(message: TramMessage, source: String?) {
        eventSender.sendEvent(event = factory.createSubpageOpenedEvent(message, source))
        eventSender.sendEvent(event = factory.createMessagesHistoryMessageSubpageOpen(message, source))
    }

    /**
     * The action is used only by the first event; the MessagesHistory link-click event records no
     * target.
     */
    fun onDetailTextActionClicked(message: TramMessage, action: Message.Action) {
        eventSender.sendEvent(event = factory.createSubpageContentLinkClickedEvent(message, action))
        eventSender.sendEvent(event = factory.createMessagesHistoryMessageSubpageContentLinkClick(message))
    }

    fun onDetailButtonActionClicked(message: TramMessage, action: Message.Action) {
        eventSender.sendEvent(event = factory.createSubpageContentCtaButtonClickedEvent(message, action))
        eventSender.sendEvent(event = factory.createMessagesHistoryMessageSubpageContentCtaButtonClick(message))
    }
}
