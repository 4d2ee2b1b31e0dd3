/*
 * Recognizes booking deeplinks and turns each accepted one into a booking web view navigable
 * through BookingNavContracts.createBooking(HttpUrl).
 */
package com.draviria.android.feature.booking.webview.contract

import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.IBookingMainParserComponent
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import okhttp3.HttpUrl

internal class BookingParserComponent(
    private val bookingNavContracts: BookingNavContracts
) : IBookingMainParserComponent {

    override val order = ParserComponent.Order.ParamBased

    override fun isLinkRecognized(url: HttpUrl): Boolean {
        return when {
            // Checked first, so a paymentToken wins over the booking checks:
            // /booking?paymentToken=x gives false.
            url.queryParameterNames.contains("paymentToken") ->
                false

            // pathSegments holds whole segments, so /booking/x matches but /bookings does not.
            url.pathSegments.contains("booking") ||
                url.queryParameterNames.contains("booking_token") ->
                true

            else ->
                false
        }
    }

    override fun parseLink(url: HttpUrl): ActivityNavigable {
        return bookingNavContracts.createBooking(url)
    }
}
