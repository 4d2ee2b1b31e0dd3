/*
 * Keeps each booking's details as raw JSON in the DAO, keyed by booking id. A write replaces the
 * stored string, and the read flow parses the string again on the IO dispatcher each time the DAO
 * emits.
 */
package com.draviria.android.feature.mmb.bookingdetails.impl.db.datasource

import com.draviria.android.feature.mmb.bookingdetails.api.domain.network.BookingDetailsResponse
import com.draviria.android.feature.mmb.database.bookingdetails.BookingDetailsDao
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Stores the downloaded body as it came and reads it back as a [BookingDetailsResponse]; a body
 * that does not parse reads as null.
 */
class BookingDetailsLocalDataSource(
    private val dispatchers: Dispatchers,
    private val dao: BookingDetailsDao,
    moshi: Moshi,
) {

    /**
     * The adapter is built once and reused for every emission.
     */
    private val adapter = moshi.adapter(BookingDetailsResponse::class.java)

    /**
     * A missing row passes through as null. A parse exception is logged and also gives null, so a
     * bad body never breaks the flow.
     */
    fun getBookingDetails(bookingId: Int): Flow<BookingDetailsResponse?> = dao.observe(bookingId)
        .map { json -> json?.let { runCatching { adapter.fromJson(it) }.getOrNullWithLog() } }
        .flowOn(dispatchers.io)

    suspend fun saveBookingDetails(bookingId: Int, json: String) = withContext(dispatchers.io) {
        dao.insertOrReplace(bookingId, json)
    }
}
