/*
 * Adds marketing attribution fields to a link notification: the utm, mkt and affiliate values come
 * from a marketing helper built from the same network message, while link data, images and
 * validity are inherited from LinkMessage. It is open so it can be extended, and the booking,
 * booking-info and document wrappers construct it only to read these fields.
 */
package com.evtevia.skypicker.model.notification.logic

import com.evtevia.skypicker.model.notification.logic.aspect.MarketingMessage as MarketingMessageInternal
import com.evtevia.skypicker.model.notification.network.Message as NetworkMessage

open class MarketingMessage(message: NetworkMessage) : LinkMessage(message), IMarketingMessage {

    /**
     * Each getter reads this helper on every access; nothing is stored in this class.
     */
    private val marketingMessage = MarketingMessageInternal(message)

    val utmMedium: String? get() = marketingMessage.utmMedium

    val utmSource: String? get() = marketingMessage.utmSource

    val utmCampaign: String? get() = marketingMessage.utmCampaign

    val utmTerm: String? get() = marketingMessage.utmTerm

    val utmContent: String? get() = marketingMessage.utmContent

    val mktAgency: String? get() = marketingMessage.mktAgency

    val mktRoute: String? get() = marketingMessage.mktRoute

    val mktForm: String? get() = marketingMessage.mktForm

    val mktPostback: String? get() = marketingMessage.mktPostback

    val mktOrigin: String? get() = marketingMessage.mktOrigin

    val affiliateId: String? get() = marketingMessage.affiliateId
}
