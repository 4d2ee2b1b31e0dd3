/*
 * Price alert message that adds price-alert, link, marketing and image aspects to the base fields.
 * Each aspect is delegated to an object built from the same network message.
 */
package com.evtevia.skypicker.model.notification.logic

import com.evtevia.skypicker.model.notification.logic.aspect.IImageMessage
import com.evtevia.skypicker.model.notification.logic.aspect.ILinkMessage
import com.evtevia.skypicker.model.notification.logic.aspect.IPriceAlertMessage
import com.evtevia.skypicker.model.notification.logic.aspect.ImageMessage
import com.evtevia.skypicker.model.notification.logic.aspect.LinkMessage as AspectLinkMessage
import com.evtevia.skypicker.model.notification.logic.aspect.PriceAlertMessage as AspectPriceAlertMessage
import com.evtevia.skypicker.model.notification.network.Message as NMessage
import com.evtevia.skypicker.utils.WebUtils

class PriceAlertMessage(message: NMessage) : Message(message),
        IPriceAlertMessage by AspectPriceAlertMessage(message),
        ILinkMessage by AspectLinkMessage(message), IMarketingMessage by MarketingMessage(message),
        IImageMessage by ImageMessage(message) {

    /**
     * Valid only when webViewUrl passes WebUtils.isValidUrl and at least one search form is
     * present. Both values come through the delegated aspect interfaces.
     */
    override fun isValid() = WebUtils.isValidUrl(webViewUrl) && searchForms.isNotEmpty()
}
