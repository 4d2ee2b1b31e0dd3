/*
 * Holds the display-ready strings for a price summary: booked items with count, title and price,
 * plus discounts.
 */
package com.draviria.android.booking.model.ui.steps.pricesummary.item

data class PriceDetailVisual(val bookingItems: List<BookingItem>, val paymentDiscounts: List<PaymentDiscount>) {

    data class BookingItem(val count: String, val title: String, val price: String)
    data class PaymentDiscount(val name: String, val amount: String)
}
