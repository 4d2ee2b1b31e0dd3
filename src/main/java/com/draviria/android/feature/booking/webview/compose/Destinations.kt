/*
 * Serializable navigation destinations for the booking web view and its close dialogs.
 */
package com.draviria.android.feature.booking.webview.compose

import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

object Destinations {

    @Serializable
    data object BookingWebView : Destination

    @Serializable
    data object BookingWebViewCloseDialog : Destination

    /**
     * The only destination here that carries data, the booking ID.
     */
    @Serializable
    data class BookingRyanairWebViewCloseDialog(
        val bookingId: Int,
    ) : Destination
}
