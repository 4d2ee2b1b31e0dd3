/*
 * Streams stored bookings as domain Booking lists: each DAO emission is mapped row by row with
 * SingleBookingMapper on the default dispatcher, and any upstream failure becomes one empty list.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.db.datasource

import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking
import com.draviria.android.feature.mmb.bookinglist.impl.db.mapper.SingleBookingMapper
import com.draviria.android.feature.realm.api.domain.deprecated.IBookingDao
import com.draviria.android.shared.utils.coroutines.Dispatchers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import timber.log.Timber

internal class SingleBookingLocalDataSource(
        private val dispatchers: Dispatchers,
        private val bookingDao: IBookingDao,
        internal val singleBookingMapper: SingleBookingMapper
) {
    fun getSingleBooking(): Flow<List<Booking>> {
        // flowOn precedes catch, so DAO and mapping work run on dispatchers.default while catch
        // runs in the collector's context and only sees upstream errors.
        return bookingDao.getAllBookings()
                .map { it.map(singleBookingMapper::from) }
                .flowOn(dispatchers.default)
                .catch {
                    // Errors are reported and replaced by an empty list
                    Timber.wtf(it)
                    // After this emission the flow completes, so later DAO updates are not
                    // received.
                    emit(emptyList())
                }
    }
}
