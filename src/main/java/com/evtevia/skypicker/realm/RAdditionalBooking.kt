/*
 * Stores an extra order on a journey as a Realm object that implements IAdditionalBooking. The
 * secondary constructor builds it from a server DetailSegment. It copies the scalar fields and
 * takes the price breakdown from the first item category whose category matches. Most interface
 * properties have private setters, so only the constructors assign them. The status helpers sort
 * finalStatus into confirmed or closed, ignored, or neither. equals and hashCode cover the same
 * sixteen fields and leave out journey and invoice.
 */
package com.evtevia.skypicker.realm

import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.AdditionalBookingsResponse
import com.draviria.android.feature.realm.api.domain.deprecated.IAdditionalBooking
import com.draviria.android.shared.utils.extension.hash

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RAdditionalBooking(
        abid: Int? = null,
        var category: String? = null,
        finalStatus: String? = null,
        bags: Int? = null,
        var paymentExpiration: Long? = null,
        private var paymentToken: String? = null,
        var price: Float? = null,
        comment: String? = null,
        priceCurrency: String? = null,
        priceAmount: String? = null,
        priceBase: String? = null,
        priceService: String? = null,
        priceServiceFlat: String? = null,
        priceMerchant: String? = null,
        offerId: Int? = null,
        expiresAt: Long? = null,
        private var journey: RJourney? = null,
        invoice: RInvoice? = null
) : RealmObject(), IAdditionalBooking {

    /**
     * This is the Realm primary key, so each stored object needs a distinct abid, and the private
     * setter leaves assignment to the constructors.
     */
    @PrimaryKey
    final override var abid: Int? = abid
        private set

    final override var finalStatus: String? = finalStatus
        private set

    final override var bags: Int? = bags
        private set

    final override var comment: String? = comment
        private set

    final override var priceCurrency: String? = priceCurrency
        private set

    final override var priceAmount: String? = priceAmount
        private set

    final override var priceBase: String? = priceBase
        private set

    final override var priceService: String? = priceService
        private set

    final override var priceServiceFlat: String? = priceServiceFlat
        private set

    final override var priceMerchant: String? = priceMerchant
        private set

    final override var offerId: Int? = offerId
        private set

    final override var expiresAt: Long? = expiresAt
        private set

    /**
     * This is the only interface property here with a public setter, and equals and hashCode both
     * ignore it.
     */
    override var invoice: RInvoice? = invoice

    final override val categoryForBookingDetail: String?
        get() = category

    /**
     * Widening the stored Float keeps its imprecision: a price of 0.1f comes back as
     * 0.10000000149011612.
     */
    final override val totalPrice: Double?
        get() = price?.toDouble()

    /**
     * Added to the booking: confirmed (or already closed). Deleted, cancelled or expired orders are ignored.
     */
    val isSuccessfullyAddedToBooking: Boolean
        get() = finalStatus in setOf(IAdditionalBooking.Status.CONFIRMED.realmValue, IAdditionalBooking.Status.CLOSED.realmValue)

    /**
     * A null or unrecognised finalStatus falls in neither this set nor the confirmed or closed
     * set, so both flags are false.
     */
    val isIgnored: Boolean
        get() = finalStatus in setOf(
        IAdditionalBooking.Status.DELETED.realmValue,
        IAdditionalBooking.Status.CANCELLED.realmValue,
        IAdditionalBooking.Status.EXPIRED.realmValue
    )

    /**
     * Whether this is an order of bags (its category in any of the forms the server uses).
     */
    fun isOfBagsCategory(): Boolean =
        category?.lowercase(java.util.Locale.ROOT) in setOf("bags", "extras.bags", "service.baggage")

    /**
     * Two bookings with equal fields are equal even if they belong to different journeys or carry
     * different invoices, because neither is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime classes must match exactly, so an instance of any subclass never equals an
        // instance of this class.
        if (other == null || javaClass != other.javaClass) return false

        other as RAdditionalBooking

        return abid == other.abid &&
                category == other.category &&
                finalStatus == other.finalStatus &&
                bags == other.bags &&
                paymentExpiration == other.paymentExpiration &&
                paymentToken == other.paymentToken &&
                price == other.price &&
                comment == other.comment &&
                priceCurrency == other.priceCurrency &&
                priceAmount == other.priceAmount &&
                priceBase == other.priceBase &&
                priceService == other.priceService &&
                priceServiceFlat == other.priceServiceFlat &&
                priceMerchant == other.priceMerchant &&
                offerId == other.offerId &&
                expiresAt == other.expiresAt
    }

    /**
     * This hashes the same fields that equals compares, so equal objects always produce equal
     * hashes.
     */
    override fun hashCode(): Int {
        return hash(abid, category, finalStatus,
                bags, paymentExpiration, paymentToken,
                price, comment, priceCurrency,
                priceAmount, priceBase, priceService,
                priceServiceFlat, priceMerchant,
                offerId, expiresAt)
    }

    /**
     * Chaining to the no-argument primary constructor first sets every field to null. The
     * assignments below then overwrite those nulls.
     */
    constructor(
            parentJourney: RJourney?,
            detailSegment: AdditionalBookingsResponse.DetailSegment
    ) : this() {
        // This parent link is stored for Realm but plays no part in equality or hashing.
        journey = parentJourney
        abid = detailSegment.abid
        category = detailSegment.category
        finalStatus = detailSegment.finalStatus
        comment = detailSegment.comment
        // The flat total is copied directly, while the per-part breakdown strings come from the
        // item category below.
        price = detailSegment.price
        bags = detailSegment.bags
        paymentExpiration = detailSegment.paymentExpiration
        paymentToken = detailSegment.paymentToken
        offerId = detailSegment.offerId
        expiresAt = detailSegment.expiresAt

        // Price breakdown comes from the item category matching this booking's category
        detailSegment.itemCategories?.firstOrNull { it.category == detailSegment.category }?.price?.let { price ->
            priceCurrency = price.currency
            // Only the first item category whose category equals the segment's category supplies
            // these values. If none matches, or that match has no price, all six breakdown fields
            // keep their null defaults.
            priceAmount = price.amount
            priceBase = price.base
            priceService = price.service
            priceServiceFlat = price.serviceFlat
            priceMerchant = price.merchant
        }
    }
}
