/*
 * Connects the bookings DAO to the domain model. Reads map each stored entity to a Booking, writes
 * replace the whole stored set, and both run on the IO dispatcher.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.db.datasource

import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking
import com.draviria.android.feature.mmb.bookinglist.impl.db.mapper.BookingMapper
import com.draviria.android.feature.mmb.database.booking.BookingEntity
import com.draviria.android.feature.mmb.database.booking.BookingsDao
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class BookingListLocalDataSource(
    private val dispatchers: Dispatchers,
    private val bookingsDao: BookingsDao,
    private val bookingMapper: BookingMapper,
) {

    /**
     * The whole list is mapped again on every emission of observeAll.
     */
    val bookings: Flow<List<Booking>> = bookingsDao.observeAll()
        .map { entities -> entities.map(bookingMapper::map) }
        .flowOn(dispatchers.io)

    /**
     * Takes entities, not Bookings, so the caller can pass the remote source's result straight in.
     */
    suspend fun replaceAll(bookings: List<BookingEntity>) = withContext(dispatchers.io) {
        bookingsDao.replaceAll(bookings)
    }
}
