/*
 * Wraps a network message as a booking notification keyed by a booking token rather than a booking
 * id. Itinerary, marketing and image helpers each receive the same network message at
 * construction, and the getters delegate to them on every read. Validity depends only on the
 * token.
 */
package com.evtevia.skypicker.model.notification.logic

import com.evtevia.skypicker.model.notification.logic.aspect.IImageMessage
import com.evtevia.skypicker.model.notification.logic.aspect.ImageMessage
import com.evtevia.skypicker.model.notification.logic.aspect.ItineraryMessage
import com.evtevia.skypicker.model.notification.network.Message as NetworkMessage

class BookingMessage(message: NetworkMessage) : Message(message), IImageMessage {

    private val itineraryMessage = ItineraryMessage(message)

    /**
     * Same-package MarketingMessage, a full wrapper with its own link and image helpers; only its
     * marketing getters are read here.
     */
    private val marketingMessage = MarketingMessage(message)

    private val imageMessage = ImageMessage(message)

    override fun isValid(): Boolean {
        // A token made only of whitespace counts as missing, so "  " makes the message invalid
        // just as an empty token does.
        return bookingToken.isNotBlank()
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
     * ITINERARY MESSAGE
     */

    val bookingToken: String get() = itineraryMessage.bookingToken

    /* -------------------------------------------------------------------------------------------------
     * IMAGE MESSAGE
     */

    override val images: List<String> get() = imageMessage.images
}
