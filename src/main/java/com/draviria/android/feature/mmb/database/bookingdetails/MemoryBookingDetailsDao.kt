package com.draviria.android.feature.mmb.database.bookingdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Keeps the details for as long as the app runs, like the bookings list's store.
 */
internal class MemoryBookingDetailsDao : BookingDetailsDao {

    private val details = MutableStateFlow<Map<Int, String>>(emptyMap())

    override fun observe(bookingId: Int): Flow<String?> = details.map { it[bookingId] }.distinctUntilChanged()

    override suspend fun insertOrReplace(bookingId: Int, json: String) {
        details.value = details.value + (bookingId to json)
    }
}
