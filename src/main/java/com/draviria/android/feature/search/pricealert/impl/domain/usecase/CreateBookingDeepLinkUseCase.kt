/*
 * Turns a booking URL into a shorter booking deep link when the URL carries a booking token,
 * keeping only its scheme and host.
 */
package com.draviria.android.feature.search.pricealert.impl.domain.usecase

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class CreateBookingDeepLinkUseCase {

    operator fun invoke(originalBookingUrl: String?): String? {
        if (originalBookingUrl == null) return null
        // Null input or a string that does not parse as an HTTP URL yields null.
        val bookingUrl = originalBookingUrl.toHttpUrlOrNull() ?: return null
        val token = bookingUrl.queryParameter(BOOKING_TOKEN_KEY)

        return if (token != null) {
            HttpUrl.Builder()
                .scheme(bookingUrl.scheme)
                .host(bookingUrl.host)
                .addPathSegment(BOOKING_KEY)
                .addQueryParameter(TOKEN_KEY, token)
                .build()
                .toString()
        } else originalBookingUrl
    }

    companion object {
        private const val BOOKING_TOKEN_KEY = "booking_token"
        private const val TOKEN_KEY = "token"
        private const val BOOKING_KEY = "booking"
    }
}
