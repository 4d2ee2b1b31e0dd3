/*
 * Display model for one booking card, holding city names, an image URL and dates taken from a
 * domain booking.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.visual

import androidx.compose.runtime.Immutable
import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking.DisplayStatus
import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking.Itinerary
import kotlinx.datetime.LocalDate

/**
 * canOpenInApp defaults to false only for Locked status, but a caller can pass another value.
 */
@Immutable
data class BookingVisual(
    val bookingId: Int,
    val authToken: String,
    val status: DisplayStatus,
    val tripType: Itinerary.Type,
    val sourceCity: String,
    val targetCity: String,
    val imageUrl: String,
    val isDebugInfoVisible: Boolean,
    val departureOn: LocalDate,
    val returnOn: LocalDate,
    val canOpenInApp: Boolean = status != DisplayStatus.Locked
)
