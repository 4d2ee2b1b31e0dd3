/*
 * Turns the stored bookings flow into a future list and a past list, sorting again on every
 * emission.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase

import com.draviria.android.feature.mmb.base.api.storage.IMmbBasePreferences
import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetBookingListUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.domain.model.SortedBookingLists
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Splits the bookings by trip type: upcoming trips soonest first, past trips latest first. With
 * the debug switch on, only multi-city bookings are kept.
 */
internal class GetSortedBookingListsUseCase(
    private val preferences: IMmbBasePreferences,
    private val getBookingListUseCase: IGetBookingListUseCase,
) {

    operator fun invoke(): Flow<SortedBookingLists> = getBookingListUseCase().map(::sort)

    private fun sort(bookings: List<Booking>): SortedBookingLists {
        // The preference is read on each emission, so changing it takes effect at the next list
        // change, not at once.
        val shown = bookings.filterNot { booking ->
            preferences.isOnlyMultiCityBookingShown && booking.itinerary.type != Booking.Itinerary.Type.MultiCity
        }
        // partition keeps the original order on each side before sorting. Any trip type other than
        // Future goes to the past list.
        val (future, past) = shown.partition { booking -> booking.tripType == Booking.TripType.Future }
        // Sorted by the departure Instant. For example, departures on the 3rd and the 1st give
        // future [1st, 3rd] and past [3rd, 1st].
        return SortedBookingLists(
            future = future.sortedBy { booking -> booking.itinerary.departureAt },
            past = past.sortedByDescending { booking -> booking.itinerary.departureAt },
        )
    }
}
