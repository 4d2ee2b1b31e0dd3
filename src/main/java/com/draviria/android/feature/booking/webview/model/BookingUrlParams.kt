/*
 * Holds the inputs GetBookingWebViewUrlUseCase turns into a booking web view URL: the token plus
 * passenger and baggage search selections.
 */
package com.draviria.android.feature.booking.webview.model

import com.draviria.android.feature.booking.api.model.BaggageSearchArguments
import com.draviria.android.feature.booking.api.model.PassengersArguments

internal data class BookingUrlParams(
    val bookingToken: String,
    val passengersArguments: PassengersArguments,
    val baggageSearchArguments: BaggageSearchArguments
)
