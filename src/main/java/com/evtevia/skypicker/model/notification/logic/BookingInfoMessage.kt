/*
 * Wraps one network message as a booking-info notification that exposes a booking id, link data,
 * images and marketing fields. The constructor hands the same network message to four helper
 * objects, and every getter reads through to one of them on each access instead of storing a
 * value. isValid accepts the message when either its web-view URL passes the URL check or it
 * carries a non-zero booking id.
 */
package com.evtevia.skypicker.model.notification.logic

import com.evtevia.skypicker.model.notification.logic.aspect.BookingMessage as BookingMessageInternal
import com.evtevia.skypicker.model.notification.logic.aspect.IBookingMessage
import com.evtevia.skypicker.model.notification.logic.aspect.IImageMessage
import com.evtevia.skypicker.model.notification.logic.aspect.ILinkMessage
import com.evtevia.skypicker.model.notification.logic.aspect.ImageMessage
import com.evtevia.skypicker.model.notification.logic.aspect.LinkMessage as LinkMessageInternal
import com.evtevia.skypicker.model.notification.network.Message as NetworkMessage
import com.evtevia.skypicker.utils.WebUtils

class BookingInfoMessage(message: NetworkMessage) : Message(message), IBookingMessage, ILinkMessage, IImageMessage {

    private val bookingMessage = BookingMessageInternal(message)

    private val linkMessage = LinkMessageInternal(message)

    /**
     * MarketingMessage here resolves to the class of that name in this package, a full message
     * wrapper that builds its own link and image helpers; only its marketing getters are read.
     */
    private val marketingMessage = MarketingMessage(message)

    private val imageMessage = ImageMessage(message)

    override fun isValid(): Boolean {
        // Either condition is enough: bookingId 0 with a web-view URL the check rejects gives
        // false, while bookingId 5 gives true whatever the URL holds.
        return WebUtils.isValidUrl(webViewUrl) || bookingId != 0
    }

    /* -------------------------------------------------------------------------------------------------
     * MARKETING DATA
     */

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

    /* -------------------------------------------------------------------------------------------------
     * BOOKING MESSAGE
     */

    override val bookingId: Int get() = bookingMessage.bookingId

    /* -------------------------------------------------------------------------------------------------
     * LINK MESSAGE
     */

    override val url: String get() = linkMessage.url

    val urlType: ILinkMessage.UrlType get() = linkMessage.urlType

    val webViewUrl: String get() = linkMessage.webViewUrl

    val webViewTitle: String get() = linkMessage.webViewTitle

    /* -------------------------------------------------------------------------------------------------
     * IMAGE MESSAGE
     */

    override val images: List<String> get() = imageMessage.images
}
