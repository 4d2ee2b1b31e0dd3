/*
 * Reads link details from a notification message's data: the url, its type (LINK by default) and a
 * title, with empty text for a missing url or title. webViewUrl builds the address to load from
 * url by adding a scheme when none is present and then appending common parameters through
 * WebUtils.
 */
package com.evtevia.skypicker.model.notification.logic.aspect

import com.evtevia.skypicker.model.notification.network.Message
import com.evtevia.skypicker.utils.WebUtils

class LinkMessage(
    message: Message
) : ILinkMessage {
    private val data = message.data
    override val url: String
        get() = data.url ?: ""
    val urlType: ILinkMessage.UrlType
        get() = data.url_type ?: ILinkMessage.UrlType.LINK
    val webViewTitle: String
        get() = data.title ?: ""
    val webViewUrl: String
        get() {
            // An empty url is returned as it is, so no scheme or parameters are added to a blank
            // address.
            if (url.isEmpty()) {
                return url
            }

            val fullUrl = if (url.startsWith("http://") || url.startsWith("https://")) {
                url
            } else {
                "https://" + url
            }

            return WebUtils.addCommonParametersToUrl(fullUrl)
        }
}
