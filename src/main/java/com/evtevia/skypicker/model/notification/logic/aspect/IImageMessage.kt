/*
 * Declares a list of image strings, which ImageMessage reads from message data.
 */
package com.evtevia.skypicker.model.notification.logic.aspect

interface IImageMessage {
    val images: List<String>
}
