package com.draviria.android.feature.mmb.database.booking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Keeps the bookings for as long as the app runs; the list is downloaded again at each start.
 */
internal class MemoryBookingsDao : BookingsDao {

    private val bookings = MutableStateFlow<List<BookingEntity>>(emptyList())

    override fun observeAll(): Flow<List<BookingEntity>> = bookings.asStateFlow()

    override suspend fun replaceAll(bookings: List<BookingEntity>) {
        this.bookings.value = bookings.toList()
    }
}
