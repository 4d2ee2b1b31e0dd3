/*
 * Defines the read-only shape of a stored booking: an id, Boolean flags, nullable strings, nested
 * journey, e-ticket and ruleset objects, and nullable lists of passengers, flights, invoices,
 * refunds and banners. Only id and the Boolean properties are non-null. Several string fields
 * share a name with a nested enum, and each entry of that enum holds a lowercase string in
 * realmValue.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

import org.joda.time.DateTime

interface IBooking {
    val id: Int
    /**
     * Like every list here, both the list and each entry may be null, so callers must check both
     * levels.
     */
    val additionalBookingList: List<IAdditionalBooking?>?
    val areBagsChangesDisabled: Boolean
    val authToken: String?
    val blockerList: List<IBlocker?>?
    val bookedAt: String?
    val bookingToken: String?
    val contactPassengerId: Int?
    val displayStatus: String?
    val emergencyBannerList: List<IEmergencyBanner?>?
    val eticket: IEticket?
    val fareType: String?
    val flightsList: List<IFlight?>?
    val guaranteeBanner: String?
    val hasHoldBagsAvailable: Boolean
    val hasPaxata: Boolean
    val invoicesList: List<IInvoice?>?
    val journey: IJourney?
    val lastArrivalTimeUtc: DateTime?
    val paidGuarantee: String?
    val passengersList: List<IPassenger?>?
    val refundApplicationList: List<IRefundApplication?>?
    val refundOffersList: List<IRefundOffer?>?
    val servicePackageRuleset: IServicePackageRuleset?
    val status: String?
    val statusBannerList: List<IStatusBanner?>?

    val isConfirmed: Boolean
    val isPassThrough: Boolean

    enum class DisplayStatus constructor(val realmValue: String?) {
        TRAVELED("traveled"),
        PROCESSING("processing"),
        CHANGE_IN_PROGRESS("change_in_progress"),
        CONFIRMED("confirmed"),
        REFUNDED("refunded"),
        REFUNDING("refunding"),
        LOCKED("locked"),
        CANCELLED("cancelled"),
        NOT_BOOKED("not_booked")
    }

    enum class FareType constructor(val realmValue: String?) {
        LEGACY("legacy"),
        SAVER("saver"),
        STANDARD("standard"),
        FLEXI("flexi"),
        /**
         * NONE carries a null realmValue instead of a string.
         */
        NONE(null)
    }

    /**
     * Most entries pair paid or not-paid with a vi, non-vi or meta-partner-vi ending, and LEGACY
     * has neither.
     */
    enum class GuaranteeBanner constructor(val realmValue: String?) {
        PAID_META_PARTNER_VI("paid_meta_partner_vi"),
        NOT_PAID_META_PARTNER_VI("not_paid_meta_partner_vi"),
        PAID_VI("paid_vi"),
        PAID_NON_VI("paid_non_vi"),
        NOT_PAID_VI("not_paid_vi"),
        NOT_PAID_NON_VI("not_paid_non_vi"),
        LEGACY("legacy")
    }

    enum class GuaranteeType constructor(val realmValue: String?) {
        LEGACY("legacy"),
        PAID("paid"),
        NOT_PAID("not_paid")
    }

    enum class ServicePackage constructor(val realmValue: String?) {
        BASIC("basic"),
        PLUS("plus"),
        PREMIUM("premium"),
        NONE(null)
    }

    /**
     * Unlike IAdditionalBooking.Status, this enum has no open, pending, cancelled, deleted or
     * expired entries.
     */
    enum class Status constructor(val realmValue: String?) {
        CLOSED("closed"),
        CONFIRMED("confirmed"),
        REFUNDING("refunding"),
        REFUNDED("refunded")
    }
}
