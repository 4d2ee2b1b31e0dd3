/*
 * Builds a fixed sample of two booking list items stacked in a padded column, kept as a composable
 * lambda so other code can pass it along as content, as the surface preview does. Each item gets a
 * hand-built BookingVisual and empty click handlers, so tapping either item does nothing.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.BookingVisual

import kotlinx.datetime.LocalDate

internal val bookingItemsPreview = @Composable {
    // Pads the column by 16 dp on each side and leaves 16 dp between the two items, with both
    // aligned to the start edge.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The first sample is a confirmed return trip with a request in flight and
        // isOverMinimumDepartTime set to true, so these states appear together.
        BookingItem(
            bookingItem = BookingVisual(
                id = 12345678,
                token = "auth_token",
                displayStatus = Booking.DisplayStatus.Confirmed,
                itineraryType = Booking.Itinerary.Type.Return,
                originCityName = "Prague",
                destinationCityName = "Rome",
                weekDayName = "",
                isOverMinimumDepartTime = true,
                formattedDate = LocalDate(2023, 3, 12),
                formattedDateFull = LocalDate(2022, 4, 14)
            ),
            isRequestInFlight = true,
            onBookingOpenClicked = { _, _, _ -> },
            onNavigationClicked = { }
        )
        // The second sample contrasts with the first: it has traveled status, no request in flight
        // and isOverMinimumDepartTime set to false.
        BookingItem(
            bookingItem = BookingVisual(
                id = 87654321,
                token = "auth_token",
                displayStatus = Booking.DisplayStatus.Traveled,
                itineraryType = Booking.Itinerary.Type.Return,
                originCityName = "Madrid",
                destinationCityName = "Amsterdam",
                weekDayName = "",
                isOverMinimumDepartTime = false,
                formattedDate = LocalDate(2022, 3, 24),
                formattedDateFull = LocalDate(2022, 4, 21)
            ),
            isRequestInFlight = false,
            onBookingOpenClicked = { _, _, _ -> },
            onNavigationClicked = { }
        )
    }
}
