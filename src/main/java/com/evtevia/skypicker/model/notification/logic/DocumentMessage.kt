/*
 * Wraps a network message as a travel-document notification, such as an e-ticket or boarding pass,
 * that carries a link to the document. Document, link, marketing and image helpers are built from
 * the same network message, and each getter reads through to one of them. The ticket type is not
 * read from the payload but derived from the message type through MessageProperties, and isValid
 * needs both a non-blank url and a derived ticket type.
 */
package com.evtevia.skypicker.model.notification.logic

import com.draviria.android.notification.model.MessageProperties
import com.evtevia.skypicker.model.boardingpasses.TicketType
import com.evtevia.skypicker.model.notification.logic.aspect.DocumentMessage as DocumentMessageInternal
import com.evtevia.skypicker.model.notification.logic.aspect.IDocumentMessage
import com.evtevia.skypicker.model.notification.logic.aspect.IImageMessage
import com.evtevia.skypicker.model.notification.logic.aspect.ILinkMessage
import com.evtevia.skypicker.model.notification.logic.aspect.ImageMessage
import com.evtevia.skypicker.model.notification.logic.aspect.LinkMessage as LinkMessageInternal
import com.evtevia.skypicker.model.notification.network.Message as NetworkMessage
import timber.log.Timber

class DocumentMessage(message: NetworkMessage) : Message(message), IDocumentMessage, ILinkMessage, IImageMessage {

    private val documentMessage = DocumentMessageInternal(message)

    private val linkMessage = LinkMessageInternal(message)

    /**
     * Same-package MarketingMessage, a full wrapper with its own link and image helpers; only its
     * marketing getters are read.
     */
    private val marketingMessage = MarketingMessage(message)

    private val imageMessage = ImageMessage(message)

    override fun isValid(): Boolean {
        // The && short-circuits: with a blank url, ticketType is never read and nothing is logged;
        // with a non-blank url and an unmatched type, each call logs one warning and returns
        // false.
        return url.isNotBlank() && ticketType != null
    }

    /**
     * Recomputed on every read; only the E_TICKET and BOARDING_PASS_AVAILABLE kinds map to a
     * ticket type, and any other kind yields null, so callers must handle null.
     */
    val ticketType: TicketType?
        get() = when (MessageProperties.get(type)) {
            MessageProperties.E_TICKET -> TicketType.E_TICKET
            MessageProperties.BOARDING_PASS_AVAILABLE -> TicketType.BOARDING_TICKET
            else -> {
                Timber.w("getTicketType(): message type without matching ticket")
                null
            }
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
     * DOCUMENT MESSAGE
     */

    override val bookingId: Int get() = documentMessage.bookingId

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
