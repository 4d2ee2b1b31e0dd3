/*
 * Abstract base for notifications whose main content is a link, adding link and image data on top
 * of the common Message. Link fields and images are read through helpers built from the same
 * network message, and a subclass counts as valid only while its web-view URL passes
 * WebUtils.isValidUrl, unless it overrides isValid.
 */
package com.evtevia.skypicker.model.notification.logic

import com.evtevia.skypicker.model.notification.logic.aspect.IImageMessage
import com.evtevia.skypicker.model.notification.logic.aspect.ILinkMessage
import com.evtevia.skypicker.model.notification.logic.aspect.ImageMessage
import com.evtevia.skypicker.model.notification.logic.aspect.LinkMessage as LinkMessageInternal
import com.evtevia.skypicker.model.notification.network.Message as NetworkMessage
import com.evtevia.skypicker.utils.WebUtils

abstract class LinkMessage(message: NetworkMessage) : Message(message), ILinkMessage, IImageMessage {
    private val linkMessage = LinkMessageInternal(message)

    private val imageMessage = ImageMessage(message)

    /**
     * url itself is not checked here; only the web-view URL decides validity.
     */
    override fun isValid(): Boolean {
        return WebUtils.isValidUrl(webViewUrl)
    }

    /*
     * LINK MESSAGE
     */

    override val url: String get() = linkMessage.url

    val urlType: ILinkMessage.UrlType get() = linkMessage.urlType

    val webViewUrl: String get() = linkMessage.webViewUrl

    val webViewTitle: String get() = linkMessage.webViewTitle

    /*
     * IMAGE MESSAGE
     */

    override val images: List<String> get() = imageMessage.images
}
