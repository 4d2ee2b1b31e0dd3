/*
 * Builds a URL for an optional booking id. Each setter returns the builder, so the setters can be
 * chained before buildUrl. Each Deeplink constant carries a fixed string value.
 */
package com.draviria.android.feature.mmb.base.api.network

interface IMmbUrlBuilder {

    fun buildUrl(bookingId: Int?): String

    fun deeplink(deeplink: Deeplink): IMmbUrlBuilder

    fun basketId(basketId: String): IMmbUrlBuilder

    fun currency(currencyCode: String): IMmbUrlBuilder

    enum class Deeplink(val value: String) {
        Invoices("invoices"),
        RefundMethods("refund-method"),
        RefundOfferAlternativeMethod("alternative-method"),
        RefundOfferOutOfPocket("kiwi-offer"),
        ProactiveRefund("proactive-refund"),
        Payment("payment"),
        Seating("seating"),
        ScheduleChange("schedule-change"),
    }
}
