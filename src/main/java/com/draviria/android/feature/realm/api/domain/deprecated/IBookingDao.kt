/*
 * Streams all bookings, or a single booking by id that may be null, as Kotlin Flows.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

import kotlinx.coroutines.flow.Flow

interface IBookingDao {

    fun getAllBookings(): Flow<List<IBooking>>

    fun getBookingById(id: Int): Flow<IBooking?>
}
