/*
 * Serves booking details from the local store and fills that store from the network. A read maps
 * each stored response through the mapper, while a refresh only writes, so readers see new data
 * through the store's flow.
 */
package com.draviria.android.feature.mmb.bookingdetails.impl.domain.repository

import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.BookingDetails
import com.draviria.android.feature.mmb.bookingdetails.api.domain.repository.IBookingDetailsRepository
import com.draviria.android.feature.mmb.bookingdetails.impl.db.datasource.BookingDetailsLocalDataSource
import com.draviria.android.feature.mmb.bookingdetails.impl.network.datasource.BookingDetailsRemoteDataSource
import com.draviria.android.feature.mmb.bookingdetails.impl.network.mapper.BookingDetailsResponseMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BookingDetailsRepository(
    private val mapper: BookingDetailsResponseMapper,
    private val localDataSource: BookingDetailsLocalDataSource,
    private val remoteDataSource: BookingDetailsRemoteDataSource,
) : IBookingDetailsRepository {

    /**
     * A null stored response stays null and is never passed to the mapper.
     */
    override fun getBookingDetails(authToken: String, bookingId: Int): Flow<BookingDetails?> =
        localDataSource.getBookingDetails(bookingId).map { response -> response?.let(mapper::from) }

    override suspend fun refreshBookingDetails(token: String, id: Int) {
        // A null download ends the refresh and leaves the store untouched. The download takes the
        // id first and the token second.
        val json = remoteDataSource.downloadBookingDetails(id, token) ?: return
        localDataSource.saveBookingDetails(id, json)
    }
}
