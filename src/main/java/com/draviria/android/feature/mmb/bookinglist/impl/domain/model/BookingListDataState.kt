package com.draviria.android.feature.mmb.bookinglist.impl.domain.model

/**
 * Where the bookings download stands: [isLoading] until the first download ends, [isRefreshing]
 * while any download runs, [isError] when the last one could not be made.
 */
data class BookingListDataState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val isError: Boolean = false,
)
