/*
 * Catch-all message type that keeps the base fields, takes its image aspect from ImageMessage and
 * always counts as valid.
 */
package com.evtevia.skypicker.model.notification.logic

import com.evtevia.skypicker.model.notification.logic.aspect.IImageMessage
import com.evtevia.skypicker.model.notification.logic.aspect.ImageMessage
import com.evtevia.skypicker.model.notification.network.Message as NMessage

class OtherMessage(message: NMessage) : Message(message), IImageMessage by ImageMessage(message) {
    override fun isValid() = true
}
