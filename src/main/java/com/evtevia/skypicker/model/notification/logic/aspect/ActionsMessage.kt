/*
 * Exposes the action list stored in a notification message's data, read again on every access.
 */
package com.evtevia.skypicker.model.notification.logic.aspect

import com.evtevia.skypicker.model.notification.network.Message

class ActionsMessage(message: Message) : IActionsMessage {
    private val data = message.data
    override val actions: List<IActionsMessage.Action>
        get() = data.actions
}
