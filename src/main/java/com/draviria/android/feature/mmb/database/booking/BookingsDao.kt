package com.draviria.android.feature.mmb.database.booking

import kotlinx.coroutines.flow.Flow

/**
 * The stored bookings of the bookings list.
 */
interface BookingsDao {

    /**
     * All stored bookings: the current rows first, then the rows after each change.
     */
    fun observeAll(): Flow<List<BookingEntity>>

    /**
     * Puts [bookings] in place of everything stored before.
     */
    suspend fun replaceAll(bookings: List<BookingEntity>)
}
