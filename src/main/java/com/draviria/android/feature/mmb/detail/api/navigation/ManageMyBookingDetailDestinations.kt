/*
 * Serializable Destination types for the booking detail flow: a login step that carries a token,
 * booking id and email, and a detail screen that takes no arguments.
 */
package com.draviria.android.feature.mmb.detail.api.navigation

import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

object ManageMyBookingDetailDestinations {

    @Serializable
    data class ManageMyBookingLogin(private val authToken: String, val bookingId: Int, val email: String) : Destination

    @Serializable
    data object BookingDetail : Destination
}
