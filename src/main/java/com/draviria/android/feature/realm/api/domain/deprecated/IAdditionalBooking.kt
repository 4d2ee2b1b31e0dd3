/*
 * Exposes the nullable fields of an additional booking: bags, comment, expiry as a Long, price
 * parts as strings, total as a Double, and an invoice. It also has a Status enum of string values.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IAdditionalBooking {
    val abid: Int?
    val bags: Int?
    val categoryForBookingDetail: String?
    val comment: String?
    val expiresAt: Long?
    val finalStatus: String?
    val invoice: IInvoice?
    val offerId: Int?
    val priceAmount: String?
    val priceBase: String?
    val priceCurrency: String?
    val priceMerchant: String?
    val priceService: String?
    val priceServiceFlat: String?
    val totalPrice: Double?

    enum class Status constructor(val realmValue: String?) {
        // Each entry keeps its lowercase string in realmValue, and the enum offers no lookup from
        // a string back to an entry.
        CANCELLED("cancelled"),
        CLOSED("closed"),
        CONFIRMED("confirmed"),
        DELETED("deleted"),
        EXPIRED("expired"),
        OPEN("open"),
        PENDING("pending"),
        REFUNDED("refunded")
    }
}
