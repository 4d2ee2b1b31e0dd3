/*
 * Exposes the image list from a notification message's data, read again on every access.
 */
package com.evtevia.skypicker.model.notification.logic.aspect

import com.evtevia.skypicker.model.notification.network.Message

class ImageMessage(message: Message) : IImageMessage {
    private val data = message.data
    override val images: List<String>
        get() = data.images
}
