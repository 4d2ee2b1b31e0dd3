/*
 * Exposes the list of sound strings from a notification message's data.
 */
package com.evtevia.skypicker.model.notification.logic.aspect

import com.evtevia.skypicker.model.notification.network.Message

class SoundMessage(message: Message) {
    private val data = message.data
    val sounds: List<String>
        get() = data.sounds
}
