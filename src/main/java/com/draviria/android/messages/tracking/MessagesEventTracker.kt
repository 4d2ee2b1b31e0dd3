/*
 * Sends message-related analytics events through BaseEventHelper, building most of them with
 * MessagesEventFactory. onMessageRedirection handles an opened message by sending several events
 * in a fixed order, while the list methods each send a single event.
 */
package com.draviria.android.messages.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.messages.model.MessageDescriptor
import com.evtevia.skypicker.logging.event.model.MessagesListOpened

class MessagesEventTracker(
    private val factory: MessagesEventFactory,
    private val eventHelper: BaseEventHelper,
) {

    /**
     * The app-opened and message-opened events are always sent, in that order; the clicked-push
     * event follows only when isFromExponea is true.
     */
    fun onMessageRedirection(messageDescriptor: MessageDescriptor) {
        onAppOpenedFromPushNotification(messageDescriptor)
        onMessagesMessageOpened(messageDescriptor)
        if (messageDescriptor.isFromExponea) {
            onClickedPush(messageDescriptor)
        }
    }

    private fun onAppOpenedFromPushNotification(descriptor: MessageDescriptor) {
        eventHelper.sendEvent(factory.createAppOpenedFromPushNotification(descriptor))
    }

    private fun onMessagesMessageOpened(descriptor: MessageDescriptor) {
        eventHelper.sendEvent(factory.createMessagesMessageOpened(descriptor))
    }

    private fun onClickedPush(descriptor: MessageDescriptor) {
        eventHelper.sendEvent(factory.createClickedPush(descriptor))
    }

    /**
     * Built directly instead of through the factory because the event takes no arguments.
     */
    fun onMessageListOpen() {
        eventHelper.sendEvent(MessagesListOpened())
    }

    fun onMessageListRequest(success: Boolean) {
        eventHelper.sendEvent(factory.createMessageListRequest(success))
    }

}
